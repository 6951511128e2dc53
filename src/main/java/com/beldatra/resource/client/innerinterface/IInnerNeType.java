/*
 * Describes a network element type that joins the IInnerType getters with NEType and adds setters
 * for parent, icons under string keys, label, attributes, allow-create flag, clock flag and kind.
 * Icons are passed as ImageIcon, and the nested NeTypeConstant class holds two integer constants,
 * TOPO_NE_KIND as 0 and DEVICE_NE_KIND as 1.
 */
package com.beldatra.resource.client.innerinterface;

import com.beldatra.external.resource.client.basicType.NEType;

import javax.swing.ImageIcon;

public interface IInnerNeType extends IInnerType, NEType {
    int getKind();

    boolean isLockNode();

    void setParentTypeID(int parentTypeID);

    void setTreeIcon(String treeIconKey, ImageIcon treeIcon);

    void setMapIcon(String mapIconKey, ImageIcon mapIcon);

    void putMapIconFile(String mapIconFileKey, String mapFileName);

    void setDisplayLalel(String label);

    void addAttribute(String key, String value);

    void setAllowCreateByClientEnable(int allowCreateByClient);

    void setIsClockNodeType(boolean isClock);

    void setkindType(int kindType);

    int getEnableUpdateValue();

    public static class NeTypeConstant {
        public static final int TOPO_NE_KIND = 0;

        public static final int DEVICE_NE_KIND = 1;
    }
}
