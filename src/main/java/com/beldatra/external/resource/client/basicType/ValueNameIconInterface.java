/*
 * Catalog of ValueNameIcon descriptions for the client's subnet, node, link, alarm and
 * contained-alarm types, plus the physical and logical roots. Types can be fetched all at once or
 * one at a time by integer type id, and several kinds also by UI name. Icon maps for each kind are
 * returned at a requested size.
 */
package com.beldatra.external.resource.client.basicType;

import java.util.HashMap;

import javax.swing.ImageIcon;

public interface ValueNameIconInterface {
	
    public ValueNameIcon getPhysicalRootIcon();
    public ValueNameIcon getOMCType() ;

    public ValueNameIcon[] getAllSubnetTypes() ;
    public ValueNameIcon[] getAllPhysicalSubnetTypes()  ;
    public ValueNameIcon[] getAllLogicalSubnetTypes() ;

    public ValueNameIcon[] getAllNodeTypes() ;
    public ValueNameIcon[] getAllLinkTypes() ;
    public ValueNameIcon[] getAllContainAlarms () ;

    public ValueNameIcon[] getAllAlarms();

    public ValueNameIcon getLogicalRootIcon();  

    public ValueNameIcon getPhysicalSubnetType(String uiName);
    public ValueNameIcon getPhysicalSubnetType(int type);

    
    public ValueNameIcon getLogicalSubnetType(String uiName);
    public ValueNameIcon getLogicalSubnetType(int type);
    
	public ValueNameIcon getNodeType(String uiName);
	public ValueNameIcon getNodeType(int type);
    
    /**
     * Looks up by id without choosing between physical and logical subnet types.
     */
    public ValueNameIcon getSubnetType(int type);

    
    public ValueNameIcon getLinkType(String uiName);
    public ValueNameIcon getLinkType(int type);

    public ValueNameIcon getAlarm(int type);

    public ValueNameIcon getContainAlarm(int type);

    /**
     * Map icons of all types of the kind at one size (0 small to 3 very large), keyed by type id
     * and icon key.
     */
    public HashMap<String,ImageIcon> getSubnetIcon(int iconType);
    /**
     * Node-type counterpart of getSubnetIcon, using the same size codes and keys.
     */
    public HashMap<String,ImageIcon> getNeIcon(int iconType);
    public HashMap<String,ImageIcon> getLinkIcon(int iconType);
}
