package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The program's main class: it starts the application and keeps it running until it is stopped.
 */
public class GeneratedMain {
    static {
        // Before anything logs, so that the logging task's settings take effect.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
    }

    /**
     * The arguments reach doStart, which stores them on the startup context.
     */
    public static void main(String... args) {
        Quarkus.run(args);
    }
}
