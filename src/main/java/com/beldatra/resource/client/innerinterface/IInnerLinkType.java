/*
 * Declares the setters that fill in a link type: parent type ID, tree and map icons under string
 * keys, map icon file names, display label, attributes and an integer allow-create flag.
 */
package com.beldatra.resource.client.innerinterface;

import javax.swing.ImageIcon;

public interface IInnerLinkType extends IInnerType {
    void setParentTypeID(int parentTypeID);

    void setTreeIcon(String treeIconKey, ImageIcon treeIcon);

    void setMapIcon(String mapIconKey, ImageIcon mapIcon);

    void putMapIconFile(String mapIconFileKey, String mapFileName);

    void setAllowCreateByClientEnable(int allowCreateByClient);

    void setDisplayLalel(String label);

    void addAttribute(String key, String value);
}
