/*
 * Sets up the reactive PostgreSQL pool for the "<default>" data source through PgPoolRecorder.
 * configurePgPool receives the value under "proxykey100", three configurations and the shutdown
 * context, and its result goes under "proxykey104". That result is read back and passed to
 * mutinyPgPool, whose result goes under "proxykey106".
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig;
import io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig;
import io.quarkus.reactive.pg.client.runtime.PgPoolRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ReactivePgClientProcessor$build_682528754 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ReactivePgClientProcessor.build");
        Object[] slots = new Object[4];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.DataSourcesRuntimeConfig;
        slots[2] = Config.DataSourcesReactiveRuntimeConfig;
        slots[3] = Config.DataSourcesReactivePostgreSQLConfig;
        // One recorder instance makes both calls below.
        slots[0] = new PgPoolRecorder();
        // "proxykey100" has to be stored by an earlier task, because this task only reads it.
        Object ret = context.getValue("proxykey100");
        Object ret0 = slots[1];
        Object ret1 = slots[2];
        Object ret2 = slots[3];
        Object ret3 = context.getValue("io.quarkus.runtime.ShutdownContext");
        context.putValue("proxykey104", ((PgPoolRecorder)slots[0]).configurePgPool((RuntimeValue)ret, "<default>", (DataSourcesRuntimeConfig)ret0, (DataSourcesReactiveRuntimeConfig)ret1, (DataSourcesReactivePostgreSQLConfig)ret2, (ShutdownContext)ret3));
        // The read depends on the putValue just above it, so the order of the two calls cannot be
        // swapped.
        Object ret4 = context.getValue("proxykey104");
        context.putValue("proxykey106", ((PgPoolRecorder)slots[0]).mutinyPgPool((RuntimeValue)ret4));
    }
}
