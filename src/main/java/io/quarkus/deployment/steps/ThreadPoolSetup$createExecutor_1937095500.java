/*
 * Creates the application's main executor at run time. It reads the thread pool configuration, the
 * shutdown context, a thread factory under proxykey38 and a context handler under proxykey55.
 * ExecutorRecorder.setupRunTime builds the executor in NORMAL launch mode, and the result is
 * stored as proxykey67. The two proxykeys come from the Vert.x thread factory and context handler
 * tasks, so those must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        slots[0] = new io.quarkus.runtime.ExecutorRecorder();
        Object aShutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object aThreadPoolConfig = slots[1];
        Object aExecutorRecorder = slots[0];
        Object aTrackedValue = context.getValue("proxykey38");
        Object aTrackedValue1 = context.getValue("proxykey55");
        // LaunchMode.valueOf resolves the constant by name. A name with no matching constant
        // throws IllegalArgumentException.
        context.putValue("proxykey67", ((io.quarkus.runtime.ExecutorRecorder)aExecutorRecorder).setupRunTime((io.quarkus.runtime.ShutdownContext)aShutdownContext, (io.quarkus.runtime.ThreadPoolConfig)aThreadPoolConfig, io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), (java.util.concurrent.ThreadFactory)aTrackedValue, (org.jboss.threads.ContextHandler)aTrackedValue1));
    }
}
