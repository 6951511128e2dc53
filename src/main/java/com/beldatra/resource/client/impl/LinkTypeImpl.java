package com.beldatra.resource.client.impl;

import com.beldatra.external.resource.client.basicType.ObjectType;
import com.beldatra.external.resource.client.basicType.SimpleObjectType;
import com.beldatra.external.resource.client.emf.EmfTopoLinkType;
import com.beldatra.resource.client.innerinterface.IInnerLinkType;

import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * 关系对象的类型。
 */
public class LinkTypeImpl extends EmfTopoLinkType implements IInnerLinkType {

	/**
	 * 关系类型的地图树的路径。
	 */
	private String treePathName = null;
	/**
	 * 父节点的类型的ID 标识。
	 */
	private int parentTypeId = -99;

	/**
	 * 关系的类型。
	 */
	private String typeName = "";

	/**
	 * 构造函数
	 * 
	 * @param typeID 关系类型的ID 标识。
	 */
	public LinkTypeImpl(int typeID) {
		// The type name starts empty; the label is set later through setDisplayLalel, which writes
		// m_szTypeName.
		super(typeID, "", false, 0, 0);
	}

	/**
	 * 查询所有图标的文件名称。
	 * 
	 * @return 所有图标的文件名称。
	 */
	@Override
	public HashMap<String, String> getFileNames() {
		// The live inherited maps are returned, so callers that change them change this type's
		// icons.
		return iconFileNames;
	}

	/**
	 * 查询所有地图节点中的各种图标。
	 * 
	 * @return 所有图标名称。
	 */
	@Override
	public HashMap<String, Icon> getMapIcons() {
		return nodeMapIcon;
	}

	/**
	 * 获取关系类型名称。
	 * 
	 * @return 关系类型名称。
	 */
	@Override
	public String getName() {
		return typeName;
	}

	/**
	 * 设置关系类型的名称。
	 * 
	 * @param typeName 类型的名称。
	 */
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * 获取父节点的类型的ID 标识。
	 * 
	 * @return 父节点的类型的ID 标识。
	 */
	@Override
	public int getParentTypeID() {
		return parentTypeId;
	}

	/**
	 * 查询所有地图节点树节点中的各种图标。
	 * 
	 * @return 所有图标。
	 */
	@Override
	public HashMap<String, Icon> getTreeIcons() {
		return nodeTreeIcon;
	}

	/**
	 * 是否可以由客户端创建此类节点。
	 * 
	 * @return 1代表是；0代表否。
	 */
	@Override
	public int isAllowCreateByClient() {
		// Converts the boolean flag to the 1/0 form the interface uses;
		// setAllowCreateByClientEnable reverses this.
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
	 * 设置图标的文件名称。
	 * 
	 * @param mapIconFileKey 图标的key。
	 * @param mapFileName 图标的文件名称。
	 */
	@Override
	public void putMapIconFile(String mapIconFileKey, String mapFileName) {
		iconFileNames.put(mapIconFileKey, mapFileName);
	}

	/**
	 * 设置地图节点中的图标。
	 * 
	 * @param mapIconKey 图标的key。
	 * @param mapIcon 图标信息。
	 */
	@Override
	public void setMapIcon(String mapIconKey, ImageIcon mapIcon) {
		nodeMapIcon.put(mapIconKey, mapIcon);
	}

	/**
	 * 设置关系类型图标。
	 * 
	 * @param treeIconKey 图标key。
	 * @param treeIcon 树上显示的图标。
	 */
	@Override
	public void setTreeIcon(String treeIconKey, ImageIcon treeIcon) {
		nodeTreeIcon.put(treeIconKey, treeIcon);
	}

	/**
	 * 设置是否可由客户端创建。
	 * 
	 * @param allowCreateByClient 创建位 1:可创建;0:不可造创建。
	 */
	@Override
	public void setAllowCreateByClientEnable(int allowCreateByClient) {
		// Any non-zero value counts as allowed, so 2 and -1 both read back as 1.
		m_bUserCreateable = allowCreateByClient != 0;
	}

	/**
	 * 设置地图树某个节点上的全路径名称。
	 * 
	 * @param treePathName 地图树上某个节点的路径全名。
	 */
	public void setTreePathName(String treePathName) {
		this.treePathName = treePathName;
	}

	/**
	 * 获取关系类型的地图树的路径。
	 */
	@Override
	public String getTreePath() {
		return treePathName;
	}

	/**
	 * 设置显示标签。
	 * 
	 * @param label 显示标签。
	 */
	@Override
	public void setDisplayLalel(String label) {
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
		// The attribute map is created on first use so that types with no attributes keep
		// attributes null.
		if (attributes != null) {
			attributes.put(key, value);
		} else {
			attributes = new HashMap<String, String>();
			attributes.put(key, value);
		}
	}

	/**
	 * hashCode uses only the type key, but equals also accepts a SimpleObjectType with the same
	 * id; objects that are equal by id alone may hash differently.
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
