package com.beldatra.iview.framework.pluginmanagement;

import com.beldatra.iview.commstyle.commini.CommStyleParser;
import com.beldatra.iview.commstyle.resource.ResourceMng;

import javax.swing.Icon;

/**
 * Stand-in for a plug-in of the host framework: its resources and comm-style files in its folder
 * on the classpath, and its users' comm-style files.
 */
public class Plugin {
    private final ResourceMng resource;

    private final CommStyleParser commStyleParser;

    Plugin(String id, String root) {
        resource = new ResourceMng(root);
        commStyleParser = new CommStyleParser(id, root);
    }

    /**
     * The plug-in's configured icon at path, or null.
     */
    public Icon getConfIcon(String path) {
        return resource.getIcon(path);
    }

    public ResourceMng getResource() {
        return resource;
    }

    public CommStyleParser getCommStyleParser() {
        return commStyleParser;
    }
}
