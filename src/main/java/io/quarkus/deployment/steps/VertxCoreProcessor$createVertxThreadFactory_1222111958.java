/*
 * Gets a thread factory from a new VertxCoreRecorder and stores it under proxykey38. The executor
 * setup task reads that key and casts it to ThreadFactory, so this task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$createVertxThreadFactory_1222111958 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        Object[] slots = new Object[1];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        Object aVertxCoreRecorder = slots[0];
        context.putValue("proxykey38", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)aVertxCoreRecorder).createThreadFactory());
    }
}
