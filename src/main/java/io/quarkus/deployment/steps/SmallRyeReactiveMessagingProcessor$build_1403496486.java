package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * Startup task that stores, under "proxykey124", the reactive messaging context; the application
 * declares no mediators, workers, emitters or channels, so all four lists are empty.
 */
public class SmallRyeReactiveMessagingProcessor$build_1403496486 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        // Five slots hold the recorder in 0 and the four empty lists in 1 to 4.
        Object[] slots = new Object[5];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = new ArrayList();
        slots[2] = new ArrayList();
        slots[3] = new ArrayList();
        slots[4] = new ArrayList();
        // This is a static-init task. ApplicationImpl runs it before
        // SyntheticBeansProcessor.initStatic, which reads proxykey124, so it must stay ahead of
        // that task.
        slots[0] = new SmallRyeReactiveMessagingRecorder();
        // SyntheticBeansProcessor.initStatic reads it as the SmallRyeReactiveMessagingContext bean.
        context.putValue("proxykey124", ((SmallRyeReactiveMessagingRecorder)slots[0]).createContext((List)slots[1], (List)slots[2], (List)slots[3], (List)slots[4]));
    }
}
