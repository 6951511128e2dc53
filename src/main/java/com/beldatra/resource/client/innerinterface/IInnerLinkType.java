package com.beldatra.resource.client.innerinterface;

import javax.swing.ImageIcon;

/**
 * Internal view of a link type; unlike IInnerSubnetType it takes ImageIcon and an int for
 * client-creation permission.
 */
public interface IInnerLinkType extends IInnerType {
    void setParentTypeID(int paramInt);

    void setTreeIcon(String paramString, ImageIcon paramImageIcon);

    void setMapIcon(String paramString, ImageIcon paramImageIcon);

    void putMapIconFile(String paramString1, String paramString2);

    void setAllowCreateByClientEnable(int paramInt);

    void setDisplayLalel(String paramString);

    void addAttribute(String paramString1, String paramString2);
}
