/*
 * Describes a contained-alarm state type by its id, label and Swing icon.
 */
package com.beldatra.external.resource.client.basicType;

import javax.swing.ImageIcon;

public interface ContainAlarmStateType {

    String getLabel();
    int    getId();
    ImageIcon getImageIcon();
}
