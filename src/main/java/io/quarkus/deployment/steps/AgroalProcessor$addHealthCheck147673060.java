/*
 * Asks an AgroalRecorder which data sources are excluded from health checks, using the build-time
 * data source configuration. It stores the result in the startup context under "proxykey46", where
 * later tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$addHealthCheck147673060 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.addHealthCheck");
        // deploy_0 uses only two slots: index 0 for the recorder and index 1 for the
        // configuration.
        Object[] slots = new Object[2];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.DataSourcesBuildTimeConfig;
        slots[0] = new AgroalRecorder();
        Object ret = slots[1];
        // The recorder's return value is stored as is, and nothing here reads it back.
        context.putValue("proxykey46", ((AgroalRecorder)slots[0]).dataSourcesExcludedFromHealthChecks((DataSourcesBuildTimeConfig)ret));
    }
}
