package com.beldatra.external.resource.client.emf;

import com.beldatra.external.resource.client.basicType.SubnetType;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * 提供子网类型的数据结构
 */
public class EmfTopoSubmapType extends EmfTopoSimpleSubmapType implements SubnetType {

	/**
	 * 数据分类，子网
	 */
	public static final int SUBMAP_DATA_CLASS = 1;

	/**
	 * 数据分类，关系
	 */
	public static final int SUBNET_DATA_CLASS = 2;

	/**
	 * 数据分类，容器
	 */
	public static final int CONTAINER_DATA_CLASS = 3;

	/**
	 * 是否可以有用户手工创建。
	 */
	public boolean m_bUserCreateable;

	/**
	 * 是否在地图节点树中展示的标志位
	 */
	public boolean m_bSubmapDisplay;

	/**
	 * 数据分类。
	 */
	public int m_iClass;

	/**
	 * 地图树上的图标
	 */
	protected HashMap<String, Icon> nodeTreeIcon = new HashMap<String, Icon>();

	/**
	 * 地图节点上的图标。
	 */
	protected HashMap<String, Icon> nodeMapIcon = new HashMap<String, Icon>();

	/**
	 * 图标的文件名称。
	 */
	protected HashMap<String, String> iconFileNames = new HashMap<String, String>();

	/**
	 * 注解信息源
	 */
	protected Map<String, String> attributes = null;

	/**
	 * 构造函数
	 * 
	 * @param iTypeID 地图节点类型的ID 标识
	 * @param szTypeName 地图节点类型的名称
	 * @param bUserCreateable 地图节点是否允许由客户端手工创建
	 * @param iClass 地图节点数据的分类，包括子网、关系等等
	 * @param blDisplay 地图节点是否可以展开，显示内容(非直接的采集数据)
	 */
	public EmfTopoSubmapType(int iTypeID, String szTypeName, boolean bUserCreateable, int iClass, boolean blDisplay) {
		// blDisplay is accepted but never stored, and this constructor always sets
		// m_bSubmapDisplay to true, so such types are always shown in the map node tree.
		super(iTypeID, szTypeName);
		m_bUserCreateable = bUserCreateable;
		m_iClass = iClass;
		m_bSubmapDisplay = true;
	}

	/**
	 * 构造函数
	 * 
	 * @param iTypeID 地图节点类型的ID 标识
	 * @param szTypeName 地图节点类型的名称
	 * @param bUserCreateable 地图节点是否允许由客户端手工创建
	 * @param iClass 地图节点数据的分类，包括子网、关系等等
	 * @param blDisplay 地图节点是否可以展开，显示内容(非直接的采集数据)
	 * @param bSubmapDisplay 是否在地图节点树中展示
	 */
	public EmfTopoSubmapType(int iTypeID, String szTypeName, boolean bUserCreateable, int iClass, boolean blDisplay,
			boolean bSubmapDisplay) {
		// blDisplay is ignored here as well; only bSubmapDisplay decides whether the type appears
		// in the map node tree.
		super(iTypeID, szTypeName);
		m_bUserCreateable = bUserCreateable;
		m_iClass = iClass;
		m_bSubmapDisplay = bSubmapDisplay;
	}

	/**
	 * 返回地图节点类型的文字名称。
	 */
	@Override
	public String toString() {
		return m_szTypeName;
	}

	/**
	 * 是否需要提醒
	 * 
	 * @return <code>true</code>需要提醒;<code>false</code>不需要提醒
	 */
	@Override
	public boolean isEnableAlarm() {
		// With no attributes or no "alarm-enable" key, alarms default to enabled; any value other
		// than a case-insensitive "true" disables them.
		if (attributes != null) {
			String featureValue = attributes.get("alarm-enable");
			if (featureValue != null) {
				return Boolean.valueOf(featureValue).booleanValue();
			}
		}
		return true;
	}

	/**
	 * 查询地图节点图标
	 */
	@Override
	public ImageIcon getMapIcon() {
		// Only the icon stored under the "label" key is returned; the cast fails if a plain Icon
		// that is not an ImageIcon was stored under that key.
		return (ImageIcon) nodeMapIcon.get("label");
	}

	/**
	 * 查询地图树节点的图标
	 */
	@Override
	public ImageIcon getTreeIcon() {
		return (ImageIcon) nodeTreeIcon.get("label");
	}

	/**
	 * 查询属性值
	 * 
	 * @param propName 属性名称
	 * @return 属性值，如果没有，则返回<code>null</code>
	 */
	@Override
	public String getProperty(String propName) {
		// attributes stays null until the first attribute is added, so every lookup before that
		// returns null.
		if (attributes != null) {
			return attributes.get(propName);
		} else {
			return null;
		}
	}

	/**
	 * 地图节点类型的名称
	 */
	@Override
	public String getLabel() {
		return m_szTypeName;
	}
}
