package com.beldatra.resource.client.impl;

import com.beldatra.external.resource.client.basicType.ObjectType;
import com.beldatra.external.resource.client.basicType.SimpleObjectType;
import com.beldatra.external.resource.client.emf.EmfTopoSubmapType;
import com.beldatra.resource.client.innerinterface.IInnerSubnetType;

import java.util.HashMap;

import javax.swing.Icon;

/**
 * 子网或容器的类型。
 */
public class SubnetTypeImpl extends EmfTopoSubmapType implements IInnerSubnetType {

	/**
	 * 地图节点的种类，默认为0。
	 */
	private int kind = 0;

	/**
	 * 是否为隐藏的节点。
	 */
	private boolean isHidden = false;

	/**
	 * 父节点的类型的ID 标识。
	 */
	private int parentTypeId = -99;

	/**
	 * 子网或容器的类型。
	 */
	private String typeName = "";

	/**
	 * 子网或容器类型在树上的路径
	 */
	private String treePathName = null;

	/**
	 * 构造函数
	 * 
	 * @param typeID 子网或容器类型的ID 标识。
	 * @param showName 需要显示的内容。
	 * @param userCreateable 是否可由用户创建
	 * @param dataClass 用于标识是子网还是容器
	 * @param blDisplay 是否可以访问
	 * @param submapDisplay 是否在地图节点树中展示
	 */
	public SubnetTypeImpl(int typeID, String showName, boolean userCreateable, int dataClass, boolean blDisplay,
			boolean submapDisplay) {
		// The six-argument super constructor is used so that submapDisplay is kept; blDisplay is
		// not stored by either constructor.
		super(typeID, showName, userCreateable, dataClass, blDisplay, submapDisplay);
	}

	/**
	 * 设置地图树某个节点上的全路径名称。
	 * 
	 * @param treePathName 地图树上某个节点的路径全名。
	 */
	public void setTreePath(String treePathName) {
		this.treePathName = treePathName;
	}

	/**
	 * 获取子网或容器类型在树上的路径
	 */
	@Override
	public String getTreePath() {
		return treePathName;
	}

	/**
	 * 获得子网，容器的种类
	 */
	@Override
	public int getKind() {
		return kind;
	}

	/**
	 * 判断是否为隐藏地图节点
	 * 
	 * @return true 隐藏地图节点 false显示地图节点
	 */
	@Override
	public boolean isHidden() {
		return isHidden;
	}

	/**
	 * 查询子网和容器对象的文件名称。
	 * 
	 * @return 各种图标的文件名称。
	 */
	@Override
	public HashMap<String, String> getFileNames() {
		return iconFileNames;
	}

	/**
	 * 查询子网和容器对象在地图上的图标。
	 * 
	 * @return 存放各种图标。
	 */
	@Override
	public HashMap<String, Icon> getMapIcons() {
		return nodeMapIcon;
	}

	/**
	 * 返回子网或容器的类型。
	 * 
	 * @return 子网或容器的类型。
	 */
	@Override
	public String getName() {
		return typeName;
	}

	/**
	 * 设置子网，容器的类型。
	 * 
	 * @param typeName 用于指定子网，容器的类型。
	 */
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * 返回父节点的类型的ID 标识。
	 * 
	 * @return 父节点的类型的ID 标识。
	 */
	@Override
	public int getParentTypeID() {
		return parentTypeId;
	}

	/**
	 * 查询子网和容器对象在地图显示树上的图标。
	 * 
	 * @return 存放各种图标。
	 */
	@Override
	public HashMap<String, Icon> getTreeIcons() {
		return nodeTreeIcon;
	}

	/**
	 * 返回子网或容器是否可由客户端创建。
	 * 
	 * @return 1:可由客户端创建。0:不可由客户端创建。
	 */
	@Override
	public int isAllowCreateByClient() {
		return m_bUserCreateable ? 1 : 0;
	}

	/**
	 * 设置父节点的类型的ID 标识。
	 * 
	 * @param parentTypeID 父节点的类型的ID 标识。
	 */
	@Override
	public void setParentTypeID(int parentTypeID) {
		this.parentTypeId = parentTypeID;
	}

	/**
	 * 设置是否为隐藏地图节点。
	 */
	@Override
	public void setIsHiddenSubnetType(boolean isHidden) {
		this.isHidden = isHidden;
	}

	/**
	 * 设置子网，容器对象在树上的图标。
	 * 
	 * @param treeIconKey 子网，容器的图标集合的键值。
	 * @param treeIcon 子网，容器在树节点下所显示的图标。
	 */
	@Override
	public void setTreeIcon(String treeIconKey, Icon treeIcon) {
		// Unlike the link and device types, any Icon is accepted here; getTreeIcon and getMapIcon
		// cast the "label" entry to ImageIcon.
		nodeTreeIcon.put(treeIconKey, treeIcon);
	}

	/**
	 * 设置子网，容器对象在地图上的图标。
	 * 
	 * @param mapIconKey 子网，容器的图标集合的键值。
	 * @param mapIcon 子网，容器在地图下显示的图标。
	 */
	@Override
	public void setMapIcon(String mapIconKey, Icon mapIcon) {
		nodeMapIcon.put(mapIconKey, mapIcon);
	}

	/**
	 * 保存图标的文件名称。
	 * 
	 * @param mapIconFileKey 子网，容器的图标集合的键值。
	 * @param mapFileName 子网，容器在地图下显示的图标的文件名称。
	 */
	@Override
	public void putMapIconFile(String mapIconFileKey, String mapFileName) {
		iconFileNames.put(mapIconFileKey, mapFileName);
	}

	/**
	 * 设置地图节点的分类级别，用于判断子网和容器类型。
	 * 
	 * @param kindID 地图节点的分类级别。
	 */
	@Override
	public void setKind(int kindID) {
		// kind starts at 0 until this is called.
		this.kind = kindID;
	}

	/**
	 * 设置子网，容器的显示标签。
	 * 
	 * @param label 子网，容器的显示标签。
	 */
	@Override
	public void setDisplayLalel(String label) {
		// The display label overwrites m_szTypeName, which toString and getLabel both return.
		this.m_szTypeName = label;
	}

	/**
	 * 设置信息级别的功能扩展类型(如：告警等级是否有效)。
	 * 
	 * @param key 信息级别扩展类型的key。
	 * @param value 信息级别扩展类型。
	 */
	@Override
	public void addAttribute(String key, String value) {
		// The attribute map is created on first use; a repeated key replaces the earlier value,
		// and "alarm-enable" here controls isEnableAlarm.
		if (attributes != null) {
			attributes.put(key, value);
		} else {
			attributes = new HashMap<String, String>();
			attributes.put(key, value);
		}
	}

	/**
	 * 设置是否可由客户端创建此地图类型。
	 * 
	 * @param isAllowCreateByClient 是否可由客户端创建此地图类型。
	 */
	@Override
	public void setAllowCreateByClientEnable(boolean isAllowCreateByClient) {
		this.m_bUserCreateable = isAllowCreateByClient;
	}

	/**
	 * Hashing uses only the type key, while equals also accepts a SimpleObjectType with the same
	 * id, so equal objects may hash differently.
	 */
	@Override
	public int hashCode() {
		return getTypeKey().hashCode();
	}

	@Override
	public boolean equals(Object object) {

		if (object == this) {
			return true;
		}

		// A SimpleObjectType is compared by id only; any other ObjectType is compared by type key.
		if (object instanceof SimpleObjectType) {
			if (((SimpleObjectType) object).getId() == this.getId()) {
				return true;
			}
		} else if (object instanceof ObjectType) {
			if (this.getTypeKey().equals(((ObjectType) object).getTypeKey())) {
				return true;
			}
		}

		return false;
	}
}
