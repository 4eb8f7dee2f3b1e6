/*
 * Has an AgroalRecorder build the data source supplier for the data source named "<default>",
 * using the runtime data source configuration. It publishes the result under "proxykey31".
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans_109901991 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        Object[] slots = new Object[2];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // The configuration comes from the shared Config holder, so this task reads the same
        // runtime configuration object as any other task that reads that field.
        slots[1] = Config.DataSourcesRuntimeConfig;
        slots[0] = new AgroalRecorder();
        Object ret = slots[1];
        // The name passed here has to match the "<default>" key used in the data source support
        // map, or the two results would describe different data sources.
        context.putValue("proxykey31", ((AgroalRecorder)slots[0]).agroalDataSourceSupplier("<default>", (DataSourcesRuntimeConfig)ret));
    }
}
