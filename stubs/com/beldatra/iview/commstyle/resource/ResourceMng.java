package com.beldatra.iview.commstyle.resource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Stand-in for the host framework's resource manager. One instance serves the framework
 * (getInstance) and one each plug-in, over the plug-in's folder on the classpath. The locale is
 * the host setting iview.locale (a language tag, a system property), the JVM's by default.
 */
public class ResourceMng {
    private static final ResourceMng instance = new ResourceMng("");

    private final String root;

    public ResourceMng(String root) {
        this.root = root;
    }

    public static ResourceMng getInstance() {
        return instance;
    }

    public Locale getLocale() {
        String tag = System.getProperty("iview.locale");
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    /**
     * The image at path under the folder, or null; the icon's description is its URL.
     */
    public Icon getIcon(String path) {
        URL url = ResourceMng.class.getClassLoader().getResource(root + path);
        return url == null ? null : new ImageIcon(url);
    }

    /**
     * The bundle of an XML properties file, name.xml under the folder.
     */
    public ResourceBundle getResourceBundleFromXmlFile(String name) throws IOException {
        final Properties properties = new Properties();
        InputStream in = ResourceMng.class.getClassLoader().getResourceAsStream(root + name + ".xml");
        if (in == null) {
            throw new IOException("no bundle " + root + name + ".xml");
        }
        try {
            properties.loadFromXML(in);
        } finally {
            in.close();
        }
        return new ResourceBundle() {
            @Override
            protected Object handleGetObject(String key) {
                return properties.getProperty(key);
            }

            @Override
            public Enumeration<String> getKeys() {
                return Collections.enumeration(properties.stringPropertyNames());
            }
        };
    }

    /**
     * The bundle of name.properties under the folder, for the locale.
     */
    public ResourceBundle getResourceBundleFromPropertyFile(String name) {
        return ResourceBundle.getBundle((root + name).replace('/', '.'), getLocale());
    }
}
