/*
 * Initializes runtime logging in one LoggingSetupRecorder.initializeLogging call. The call
 * receives the log, log build-time and console configurations from the Config holder, three new
 * empty lists, the value stored under "proxykey34", and the NORMAL launch mode. The call's result
 * is not stored, so no later task depends on this one through a context key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;

public class LoggingResourceProcessor$setupLoggingRuntimeInit_1822882448 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        Object[] slots = new Object[10];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.LogConfig;
        slots[2] = Config.LogBuildTimeConfig;
        slots[3] = Config.ConsoleRuntimeConfig;
        // Three separate ArrayLists are made, so the three list arguments never share one list and
        // each starts empty.
        slots[4] = new ArrayList();
        slots[5] = slots[4];
        slots[6] = new ArrayList();
        slots[7] = slots[6];
        slots[8] = new ArrayList();
        slots[9] = slots[8];
        slots[0] = new LoggingSetupRecorder();
        Object ret = slots[1];
        Object ret0 = slots[2];
        Object ret1 = slots[3];
        Object ret2 = slots[5];
        Object ret3 = slots[7];
        Object ret4 = slots[9];
        // No task puts "proxykey34" (a banner supplier), so this is null and no banner is shown.
        Object ret5 = context.getValue("proxykey34");
        // Enum.valueOf throws IllegalArgumentException if LaunchMode has no constant named
        // "NORMAL", which would stop this task before logging is set up.
        LaunchMode ret6 = Enum.valueOf(LaunchMode.class, "NORMAL");
        ((LoggingSetupRecorder)slots[0]).initializeLogging((LogConfig)ret, (LogBuildTimeConfig)ret0, (ConsoleRuntimeConfig)ret1, (List)ret2, (List)ret3, (List)ret4, (RuntimeValue)ret5, ret6);
    }
}
