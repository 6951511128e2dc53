package com.beldatra.iview.framework.modulemanagement;

import org.omg.CORBA.ORB;

/**
 * Stand-in for the host framework's base of every module: register records the module with the
 * manager the host handed in. The host calls stop when it unloads the module.
 */
public abstract class BaseModule {
    private final ModuleManager manager;

    public BaseModule(ModuleManager manager, ORB orb, String id, String name)
            throws ModuleManagementException {
        this.manager = manager;
    }

    public abstract String getModuleName();

    public abstract void stop();

    protected void register(BaseModule module) {
        manager.register(module);
    }
}
