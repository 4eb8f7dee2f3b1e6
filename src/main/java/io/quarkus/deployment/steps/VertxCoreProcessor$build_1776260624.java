/*
 * Creates the Vert.x instance through configureVertx. The inputs are the Vert.x configuration,
 * NORMAL launch mode, the shutdown context, an empty list and the executor stored as proxykey67 by
 * the thread pool task. The result is stored as proxykey71. The same recorder's main and boss
 * suppliers are then stored as proxykey73 and proxykey74, which the runtime synthetic beans task
 * maps to event loop group entries.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] slots = new Object[4];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.VertxConfiguration;
        slots[2] = new java.util.ArrayList();
        // Slots 2 and 3 share one new, empty ArrayList, and that empty list is what configureVertx
        // receives.
        slots[3] = slots[2];
        slots[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        Object aVertxConfiguration = slots[1];
        Object aShutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object aList = slots[3];
        Object aVertxCoreRecorder = slots[0];
        Object aTrackedValue = context.getValue("proxykey67");
        context.putValue("proxykey71", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)aVertxCoreRecorder).configureVertx((io.quarkus.vertx.core.runtime.config.VertxConfiguration)aVertxConfiguration, io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), (io.quarkus.runtime.ShutdownContext)aShutdownContext, (java.util.List)aList, (java.util.concurrent.ExecutorService)aTrackedValue));
        // Both suppliers come from the recorder instance that just ran configureVertx.
        context.putValue("proxykey73", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)aVertxCoreRecorder).mainSupplier());
        context.putValue("proxykey74", ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)aVertxCoreRecorder).bossSupplier());
    }
}
