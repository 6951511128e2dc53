package com.beldatra.iview.framework.pluginmanagement;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host framework's plug-in manager: each plug-in's files lie on the classpath
 * under plugins/<id>/.
 */
public class PluginManager {
    private static final PluginManager instance = new PluginManager();

    private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();

    public static PluginManager getInstance() {
        return instance;
    }

    public synchronized Plugin getPlugin(String id) {
        Plugin plugin = plugins.get(id);
        if (plugin == null) {
            plugin = new Plugin(id, "plugins/" + id + "/");
            plugins.put(id, plugin);
        }
        return plugin;
    }
}
