/*
 * Client-side lookup service for resource type data: network-element, subnet and link types, alarm
 * levels, contained-alarm states and icons. It also converts between a type id and its device-type
 * and version ids. ResourceClientUtil holds the one implementation that other code reaches, and
 * setInterface registers it. Callers get types either as whole arrays or one at a time by integer
 * id.
 */
package com.beldatra.external.resource.client.basicType;

import java.util.HashMap;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public interface ResourceClientInterface {
    public final static String RESOUCECLINT_MODULE_NAME = "resource";	
    public NEType[] getAllNETypes() ;

    public NEType getNEType(int typeId) ;

    public SubnetType[] getAllSubnetTypes();
    public SubnetType getSubentType(int typeId) ;

    /**
     * Counterpart of getAllNETypes without the filtering; which types the filter removes is up to
     * the implementation.
     */
    public NEType[] getAllNeTypesNotFilter() ;

    public LinkType[] getAllLinkTypes() ;

    public LinkType getLinkType(int typeId);

    public AlarmLevel[] getAlarmLevels();
    public HashMap<Integer,AlarmLevel> getAllAlarmLevel();

    public AlarmLevel[] getAllDefaultAlarmLevels();
    public AlarmLevel getAlarmLevelInfo(int levelId) ;

    public ContainAlarmStateType getContainAlarm(int containAlarmTypeId);

    public ContainAlarmStateType[] getAllContainAlarmStateTypes();

    public SubnetType getPhysicalRoot();

    public int getOMCNeTypeID();

    /***返回一个图标**/
    public Icon getIcon(String key);

    /**
     * 根据Obj对象中的NE类型，获取设备对应的图标
     * @param typeid int
     * @param key obj.getType()
     * @return
     */
    public ImageIcon getNodeIconFromResource(int typeid, String key);
    public void writeBack();

    public ImageIcon getNodeImageIconWidthTypeAndLabel(int typeid, String labelKey);

    public Set<Integer> getNoMangerTypeIds() ;

    /**
     * Entry point to the ValueNameIcon catalog of subnet, node, link and alarm types.
     */
    public ValueNameIconInterface getValueNameIconInterface() ;

    /**
     * 根据型号ID获取型号编码ID
     * @param ne_type_id
     * @return
     */
    public int getDevTypeIDByTypeID(int ne_type_id);

    /**
     * 根据型号ID获取产品编码ID
     * @param ne_type_id
     * @return
     */
    public int getVersionTypeIDByTypeID(int ne_type_id);

    /**
     * 根据型号编码ID和产品编码ID获取型号ID
     * @param devTypeID
     * @param versionTypeID
     * @return
     */
    public int getNeTypeByDevTypeAndDevVersionID(int devTypeID, int versionTypeID);
}
