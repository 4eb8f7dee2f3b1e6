/*
 * Sets up context propagation with one SmallRyeContextPropagationRecorder. configureRuntime
 * receives the executor stored under "proxykey67" and the shutdown context.
 * initializeManagedExecutor then receives the same executor, and its result goes under
 * "proxykey77".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] slots = new Object[1];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new SmallRyeContextPropagationRecorder();
        // "proxykey67" is only read here, so an earlier task must have stored the executor under
        // that key.
        Object ret = context.getValue("proxykey67");
        Object ret0 = context.getValue("io.quarkus.runtime.ShutdownContext");
        SmallRyeContextPropagationRecorder recorder = (SmallRyeContextPropagationRecorder)slots[0];
        recorder.configureRuntime((ExecutorService)ret, (ShutdownContext)ret0);
        // The key is read a second time, and it yields the same stored executor unless something
        // replaced it in between.
        Object ret1 = context.getValue("proxykey67");
        // configureRuntime runs before initializeManagedExecutor, so the runtime is configured
        // before the managed executor is built.
        context.putValue("proxykey77", recorder.initializeManagedExecutor((ExecutorService)ret1));
    }
}
