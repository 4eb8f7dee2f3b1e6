/*
 * Passes an empty listener list and the shutdown config root to a new recorder. Nothing is put
 * into the context, so no later task reads from this one, and it runs last among the runtime
 * tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * Startup task that hands the shutdown listeners, none here, and the shutdown config to the
 * shutdown recorder.
 */
public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        // The slots hold the recorder, the list and the config, at indexes 0 to 2.
        Object[] slots = new Object[3];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Left empty: no shutdown listeners are registered.
        slots[1] = new ArrayList();
        slots[2] = Config.ShutdownConfig;
        slots[0] = new ShutdownRecorder();
        ((ShutdownRecorder)slots[0]).setListeners((List)slots[1], (ShutdownConfig)slots[2]);
    }
}
