/*
 * Puts the value stored under "proxykey62" into a one-element list and hands that list to
 * BlockingOperationRecorder.control. Nothing is stored back into the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        Object[] slots = new Object[3];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // The capacity of 1 matches the one value added. More values would still fit, because the
        // list grows.
        slots[1] = new ArrayList(1);
        ((Collection)slots[1]).add(context.getValue("proxykey62"));
        slots[2] = slots[1];
        slots[0] = new BlockingOperationRecorder();
        Object ret = slots[2];
        ((BlockingOperationRecorder)slots[0]).control((List)ret);
    }
}
