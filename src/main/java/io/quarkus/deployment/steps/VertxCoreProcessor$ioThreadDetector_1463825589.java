/*
 * Gets the recorder's detector and stores it under proxykey62 for later startup tasks. None of the
 * other tasks here read that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$ioThreadDetector_1463825589 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        Object aVertxCoreRecorder = slots[0];
        context.putValue("proxykey62", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)aVertxCoreRecorder).detector());
    }
}
