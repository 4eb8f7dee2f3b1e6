/*
 * Calls ResteasyInjectorFactoryRecorder.setup and stores its result under "proxykey138".
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        Object[] slots = new Object[1];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new ResteasyInjectorFactoryRecorder();
        // setup takes no arguments, so this task reads nothing from the context or the Config
        // holder.
        context.putValue("proxykey138", ((ResteasyInjectorFactoryRecorder)slots[0]).setup());
    }
}
