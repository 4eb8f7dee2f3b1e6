/*
 * Computes the event loop thread count from the Vert.x configuration using
 * calculateEventLoopThreads, then stores the result under proxykey42. No other task in this
 * document reads that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        // Slot 1 holds the configuration and slot 0 the recorder. The slot array size matches
        // those two objects.
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.VertxConfiguration;
        slots[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        Object aVertxConfiguration = slots[1];
        Object aVertxCoreRecorder = slots[0];
        context.putValue("proxykey42", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)aVertxCoreRecorder).calculateEventLoopThreads((io.quarkus.vertx.core.runtime.config.VertxConfiguration)aVertxConfiguration));
    }
}
