package com.beldatra.iview.commstyle.commini;

import java.io.InputStream;

/**
 * Stand-in for a plug-in's comm-style parser of the host framework: the plug-in's own files lie
 * in its folder on the classpath, its users' files in conf/&lt;plug-in&gt;/ of the user's folder.
 */
public class CommStyleParser {
    private final String pluginId;

    private final String root;

    public CommStyleParser(String pluginId, String root) {
        this.pluginId = pluginId;
        this.root = root;
    }

    /**
     * The plug-in's file name.xml, or null.
     */
    public CommStyleInfo getCommStyleInfo(String name) {
        InputStream in = CommStyleParser.class.getClassLoader().getResourceAsStream(root + name + ".xml");
        return in == null ? null : CommStyleInfo.unmarshal(in);
    }

    /**
     * The user's file conf/&lt;plug-in&gt;/name.xml, or null when the user has none.
     */
    public CommStyleInfo getUserCommStyleInfo(String name) {
        CommStyleManager manager = CommStyleManager.getInstance();
        return manager.getAbsCommStyleFile(manager.getUserDir() + "conf/" + pluginId + "/" + name + ".xml");
    }
}
