package com.beldatra.iview.framework.modulemanagement;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host framework's module manager: it records the modules that register with it,
 * by module name.
 */
public class ModuleManager {
    private final Map<String, BaseModule> modules = new LinkedHashMap<String, BaseModule>();

    void register(BaseModule module) {
        modules.put(module.getModuleName(), module);
    }

    public BaseModule getModule(String name) {
        return modules.get(name);
    }
}
