package com.beldatra.iview.util.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the host framework's logger: hands every call on to java.util.logging, under the
 * name of the class that asked for it. debug is FINE, trace FINER and error SEVERE.
 */
public class IviewLogger {
    private final Logger logger;

    private IviewLogger(String owner) {
        this.logger = Logger.getLogger(owner);
    }

    public static IviewLogger getLogger(Class<?> owner, String category) {
        return new IviewLogger(owner.getName());
    }

    private void log(Level level, Object message, Throwable thrown) {
        logger.logp(level, logger.getName(), null, String.valueOf(message), thrown);
    }

    public void debug(Object message) {
        log(Level.FINE, message, null);
    }

    public void debug(Object message, Throwable thrown) {
        log(Level.FINE, message, thrown);
    }

    public void trace(Object message) {
        log(Level.FINER, message, null);
    }

    public void error(Object message) {
        log(Level.SEVERE, message, null);
    }

    public void error(Object message, Throwable thrown) {
        log(Level.SEVERE, message, thrown);
    }
}
