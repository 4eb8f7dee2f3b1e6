/*
 * Runs during static initialization. It collects three thread context providers and one context
 * manager extension into two lists and hands both to the recorder. Nothing is put into the startup
 * context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.context.jta.context.propagation.JtaContextProvider;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Startup task that builds the context manager from the thread context providers and context
 * manager extensions that the dependencies declare as services.
 */
public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        Object[] slots = new Object[3];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // A capacity of three fits the providers added next: ArC, JTA and RESTEasy, in that order.
        slots[1] = new ArrayList(3);
        ((Collection)slots[1]).add(new ArcContextProvider());
        ((Collection)slots[1]).add(new JtaContextProvider());
        ((Collection)slots[1]).add(new ResteasyContextProvider());
        // A capacity of one fits the single Mutiny extension.
        slots[2] = new ArrayList(1);
        ((Collection)slots[2]).add(new MutinyContextManagerExtension());
        // The recorder takes slot 0; slots 1 and 2 hold the provider list and the extension list.
        slots[0] = new SmallRyeContextPropagationRecorder();
        // SmallRyeContextPropagationProcessor.build finishes this manager at runtime.
        ((SmallRyeContextPropagationRecorder)slots[0]).configureStaticInit((List)slots[1], (List)slots[2]);
    }
}
