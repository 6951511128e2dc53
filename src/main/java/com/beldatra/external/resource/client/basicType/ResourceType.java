package com.beldatra.external.resource.client.basicType;

import javax.swing.ImageIcon;

/**
 * Common resource type behaviour: alarm enabling, icons, label and string properties.
 */
public interface ResourceType {

    /**
     * Key for the default icon in implementing classes' icon maps.
     */
    public final static String LABEL = "label";
    public boolean isEnableAlarm();

    public ImageIcon getMapIcon() ;
    public ImageIcon getTreeIcon();
    public String getLabel();

    public final static String ALARM_ENABLE = "alarm-enable";

    public int getId();

    /**
     * The implementations here return null when no attributes are loaded.
     */
    public String getProperty(String name);
}
