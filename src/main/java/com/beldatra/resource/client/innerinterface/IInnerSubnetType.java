/*
 * Describes a subnet type that joins the IInnerType getters with SubnetType, adds a hidden flag
 * and an integer kind, and repeats the parent, icon, label and attribute setters of the link and
 * NE types. Unlike those, its icon setters take a plain Icon and its allow-create setter takes a
 * boolean, while IInnerType still reports that flag as an int.
 */
package com.beldatra.resource.client.innerinterface;

import com.beldatra.external.resource.client.basicType.SubnetType;

import javax.swing.Icon;

public interface IInnerSubnetType extends IInnerType, SubnetType {
    public static final int PHYSICAL = 0;

    public static final int LOGICAL = 1;

    public static final int MACHINE = 2;

    boolean isHidden();

    void setIsHiddenSubnetType(boolean hidden);

    int getKind();

    void setKind(int kind);

    void setParentTypeID(int parentTypeID);

    void setTreeIcon(String treeIconKey, Icon treeIcon);

    void setMapIcon(String mapIconKey, Icon mapIcon);

    void putMapIconFile(String mapIconFileKey, String mapFileName);

    void setDisplayLalel(String label);

    void addAttribute(String key, String value);

    void setAllowCreateByClientEnable(boolean value);
}
