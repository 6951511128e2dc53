package com.beldatra.iview.framework.util;

/**
 * Stand-in for the host framework's command line settings. Exit-while-loading is the host setting
 * iview.exitWhileLoading (a system property), off by default.
 */
public class FrameworkCommandProcessor {
    private static final FrameworkCommandProcessor instance = new FrameworkCommandProcessor();

    public static FrameworkCommandProcessor getInstance() {
        return instance;
    }

    public boolean isExitWhileLoading() {
        return Boolean.getBoolean("iview.exitWhileLoading");
    }
}
