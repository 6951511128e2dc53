package com.beldatra.resource.client.innerinterface;

import com.beldatra.external.resource.client.basicType.SubnetType;

import javax.swing.Icon;

public abstract interface IInnerSubnetType extends IInnerType, SubnetType {
    /**
     * Values for getKind and setKind.
     */
    public static final int PHYSICAL = 0;

    public static final int LOGICAL = 1;

    public static final int MACHINE = 2;

    public abstract boolean isHidden();

    public abstract void setIsHiddenSubnetType(boolean hidden);

    public abstract int getKind();

    public abstract void setKind(int kind);

    public abstract void setParentTypeID(int paramInt);

    public abstract void setTreeIcon(String paramString, Icon paramIcon);

    public abstract void setMapIcon(String paramString, Icon paramIcon);

    public abstract void putMapIconFile(String paramString1, String paramString2);

    public abstract void setDisplayLalel(String paramString);

    public abstract void addAttribute(String paramString1, String paramString2);

    public abstract void setAllowCreateByClientEnable(boolean value);
}
