/*
 * Gets the execution context handler from a new VertxCoreRecorder and stores it under proxykey55.
 * The executor setup task reads that key as a ContextHandler, so this task has to run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$createVertxContextHandlers_784870001 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        Object aVertxCoreRecorder = slots[0];
        context.putValue("proxykey55", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)aVertxCoreRecorder).executionContextHandler());
    }
}
