/*
 * Creates the Arc container through ArcRecorder, passing the shutdown context, and stores the
 * container under "proxykey130". It then initializes the bean container from that container plus a
 * one-element list holding the value stored under "proxykey53", and stores the result under
 * "proxykey132". Any throwable raised here leaves unchanged through rethrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        Object[] slots = new Object[3];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        try {
            slots[0] = new ArcRecorder();
            // The shutdown context is looked up by the ShutdownContext class name rather than by a
            // proxy key.
            Object ret = context.getValue("io.quarkus.runtime.ShutdownContext");
            ArcRecorder recorder = (ArcRecorder)slots[0];
            context.putValue("proxykey130", recorder.getContainer((ShutdownContext)ret));
            slots[1] = new ArrayList(1);
            ((Collection)slots[1]).add(context.getValue("proxykey53"));
            slots[2] = slots[1];
            // The container is read back from the key it was stored under just above, so the
            // putValue call must stay ahead of this read.
            Object ret0 = context.getValue("proxykey130");
            context.putValue("proxykey132", recorder.initBeanContainer((ArcContainer)ret0, (List)slots[2]));
        } catch (Throwable thrown) {
            // rethrow's generic signature lets checked exceptions pass through without being
            // declared or wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
