package com.beldatra.resource.client.innerinterface;

import com.beldatra.external.resource.client.basicType.NEType;

import javax.swing.ImageIcon;

/**
 * Internal view of a network element type, adding icon, attribute and kind setters to the external
 * NEType.
 */
public abstract interface IInnerNeType extends IInnerType, NEType {
    public abstract int getKind();

    public abstract boolean isLockNode();

    public abstract void setParentTypeID(int paramInt);

    public abstract void setTreeIcon(String paramString,
                                     ImageIcon paramImageIcon);

    public abstract void setMapIcon(String paramString,
                                    ImageIcon paramImageIcon);

    public abstract void putMapIconFile(String paramString1, String paramString2);

    public abstract void setDisplayLalel(String paramString);

    public abstract void addAttribute(String paramString1, String paramString2);

    public abstract void setAllowCreateByClientEnable(int paramInt);

    public abstract void setIsClockNodeType(boolean paramBoolean);

    public abstract void setkindType(int paramInt);

    public abstract int getEnableUpdateValue();

    /**
     * Values returned by getKind and accepted by setkindType.
     */
    public static class NeTypeConstant {
        public static final int TOPO_NE_KIND = 0;

        public static final int DEVICE_NE_KIND = 1;
    }
}
