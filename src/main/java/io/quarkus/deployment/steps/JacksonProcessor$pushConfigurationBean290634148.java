/*
 * Builds a JacksonBuildTimeConfig directly instead of reading one from the Config holder, and
 * passes it to JacksonRecorder.jacksonConfigSupport. The result is stored under "proxykey84".
 * Unknown properties and dates as timestamps are turned off, empty beans are set to fail,
 * case-insensitive enums are turned off, and the time zone is "UTC".
 */
package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.recording.substitutions.ZoneIdSubstitution;

import java.util.Optional;

public class JacksonProcessor$pushConfigurationBean290634148 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JacksonProcessor.pushConfigurationBean");
        Object[] slots = new Object[5];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[3] = new JacksonBuildTimeConfig();
        // The zone is rebuilt from its text form "UTC" through ZoneIdSubstitution.
        slots[1] = new ZoneIdSubstitution().deserialize("UTC");
        // Optional.ofNullable gives an empty Optional if deserialize returns null, so the timezone
        // field is never null.
        slots[2] = Optional.ofNullable(slots[1]);
        ((JacksonBuildTimeConfig)slots[3]).failOnUnknownProperties = false;
        ((JacksonBuildTimeConfig)slots[3]).failOnEmptyBeans = true;
        ((JacksonBuildTimeConfig)slots[3]).writeDatesAsTimestamps = false;
        ((JacksonBuildTimeConfig)slots[3]).acceptCaseInsensitiveEnums = false;
        ((JacksonBuildTimeConfig)slots[3]).timezone = (Optional)slots[2];
        slots[4] = slots[3];
        slots[0] = new JacksonRecorder();
        Object ret = slots[4];
        context.putValue("proxykey84", ((JacksonRecorder)slots[0]).jacksonConfigSupport((JacksonBuildTimeConfig)ret));
    }
}
