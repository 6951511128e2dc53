package com.beldatra.iview.framework.modulemanagement;

/**
 * Stand-in for the host framework's module exception, which a module constructor may throw.
 */
public class ModuleManagementException extends Exception {
    private static final long serialVersionUID = 1L;
}
