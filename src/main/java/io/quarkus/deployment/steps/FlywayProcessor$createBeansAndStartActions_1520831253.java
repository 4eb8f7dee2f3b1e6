package io.quarkus.deployment.steps;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that creates the Flyway supplier of the "<default>" data source, stores it under
 * "proxykey69" and then runs the configured start actions.
 */
public class FlywayProcessor$createBeansAndStartActions_1520831253 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("FlywayProcessor.createBeansAndStartActions");
        Object[] slots = new Object[1];
        this.deploy_0(context, slots);
    }

    /**
     * The order is fixed: the containers are reset first, the supplier is stored next, and only
     * then do the start actions run.
     */
    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new FlywayRecorder();
        FlywayRecorder recorder = (FlywayRecorder)slots[0];
        recorder.resetFlywayContainers();
        // SyntheticBeansProcessor.initRuntime reads it as the Flyway bean.
        context.putValue("proxykey69", recorder.flywaySupplier("<default>"));
        // Any failure here stops the remaining runtime tasks of ApplicationImpl.doStart.
        recorder.doStartActions();
    }
}
