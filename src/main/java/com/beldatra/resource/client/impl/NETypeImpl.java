/*
 * Holds one device type's client-side description: icon maps and file names, parent type ID,
 * display label, kind and clock flag. addAttribute is the entry point for loaded key/value pairs;
 * known device keys are parsed into inherited typed fields and all other keys go into a generic
 * attribute map. getEnableUpdateValue reads one such value back through getProperty and turns it
 * into an int. Equality is by ID against SimpleObjectType and by type key against any other
 * ObjectType, and hashCode is derived from the type key.
 */
package com.beldatra.resource.client.impl;

import com.beldatra.external.resource.client.basicType.ObjectType;
import com.beldatra.external.resource.client.basicType.SimpleObjectType;
import com.beldatra.external.resource.client.emf.EmfTopoDeviceType;
import com.beldatra.iview.util.log.IviewLogger;
import com.beldatra.resource.client.innerinterface.IInnerNeType;

import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * 设备的类型。
 */
public class NETypeImpl extends EmfTopoDeviceType implements IInnerNeType {

	/**
	 * Records the exceptions that addAttribute and getEnableUpdateValue catch when parsing
	 * numbers.
	 */
	private static final IviewLogger logger = IviewLogger.getLogger(NETypeImpl.class, "EAM");

	/**
	 * 设备类型的显示标签，在属性客户端使用
	 */
	private String showLabel = null;
	/**
	 * 父节点的设备类型ID
	 */
	private int parentTypeId = -99;

	/**
	 * 节点是否为时钟节点
	 */
	private boolean isClockType = false;

	/**
	 * 设备的类型名称。
	 */
	private String typeName = "";

	/**
	 * 地图节点的种类
	 */
	private int kindType;

	/**
	 * 地图树节点图标的文件名称
	 */
	private HashMap<String, String> treeIconFileNames = new HashMap<String, String>();

	/**
	 * 设置树的路径
	 * 
	 * @param treePathName 设置属性树的路径
	 */
	public void setTreePath(String treePathName) {
		// Stored in the inherited m_strTreeName, which getTreePath returns; the DevTypeTreeName
		// key in addAttribute also lands here.
		this.m_strTreeName = treePathName;
	}

	/**
	 * 构造函数。
	 * 
	 * @param netypeID 类型的ID 标识。
	 */
	public NETypeImpl(int netypeID) {
		// Only netypeID comes from the caller; every other superclass argument is zero, empty or
		// false until addAttribute fills in the device fields.
		super(0, 0, 0, netypeID, 0, 0, "", "", "", "", 0, "", 0, false);
	}

	/**
	 * 获取地图节点的种类
	 * 
	 * @return 地图节点的种类
	 */
	@Override
	public int getKind() {
		return kindType;
	}

	/**
	 * 获取是否为时钟节点
	 * 
	 * @return true:是时钟节点 false:非时钟节点
	 */
	@Override
	public boolean isLockNode() {
		return isClockType;
	}

	/**
	 * 设置类型的名称。
	 * 
	 * @param typeName 类型的名称。
	 */
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * 获取设备类型名称。
	 * 
	 * @return 设备类型名称。
	 */
	@Override
	public String getName() {
		return typeName;
	}

	/**
	 * 获取父节点的设备类型ID。
	 * 
	 * @return 父节点的类型的ID 标识。
	 */
	@Override
	public int getParentTypeID() {
		return parentTypeId;
	}

	/**
	 * 查询所有图标名称。
	 * 
	 * @return 地图下所有图标的文件名称。
	 */
	@Override
	public HashMap<String, String> getFileNames() {
		return iconFileNames;
	}

	/**
	 * 获取在地图中的节点的图标。
	 * 
	 * @return 图标的信息。
	 */
	@Override
	public HashMap<String, Icon> getMapIcons() {
		return nodeMapIcon;

	}

	/**
	 * 获取设备类型树上的节点的图标。
	 * 
	 * @return 图标的信息。
	 */
	@Override
	public HashMap<String, Icon> getTreeIcons() {
		return nodeTreeIcon;
	}

	/**
	 * 设备类型是否可由客户端创建。
	 * 
	 * @return 1：可创建。0：不可造创建。
	 */
	@Override
	public int isAllowCreateByClient() {
		// Returns the stored int unchanged, so any value given to setAllowCreateByClientEnable,
		// not only 0 or 1, comes back as is.
		return m_iUserCreatable;
	}

	/**
	 * 设置父节点的设备类型ID。
	 * 
	 * @param parentTypeID 父节点的类型的ID 标识。
	 */
	@Override
	public void setParentTypeID(int parentTypeID) {
		this.parentTypeId = parentTypeID;
	}

	/**
	 * 增加节点的属性。
	 * 
	 * @param key 地图节点属性信息的key。
	 * @param value 地图节点属性信息。
	 */
	@Override
	public void addAttribute(String key, String value) {
		// A non-numeric value for an integer key, for example DevTypeID = "abc", throws
		// NumberFormatException; it is logged, the field keeps its previous value and nothing is
		// added to attributes.
		try {

			// Keys match ignoring case, so "devtypeid" also sets m_iDevTypeID; a matched key is
			// kept only in its typed field, not in attributes.
			if ("DaemonProcID".equalsIgnoreCase(key)) {
				this.m_iProcID = Integer.parseInt(value);
			} else if ("DevSeriesID".equalsIgnoreCase(key)) {
				this.m_iDevSeriesID = Integer.parseInt(value);
			} else if ("DevTypeID".equalsIgnoreCase(key)) {
				this.m_iDevTypeID = Integer.parseInt(value);
			} else if ("DevVersionID".equalsIgnoreCase(key)) {
				this.m_iDevVersionID = Integer.parseInt(value);
			} else if ("DevSeriesName".equalsIgnoreCase(key)) {
				this.m_szDevSeriesName = value;
			} else if ("DevSysOID".equalsIgnoreCase(key)) {
				this.m_szDevSysOID = value;
			} else if ("DevTypeName".equalsIgnoreCase(key)) {
				this.m_szDevTypeName = value;
			} else if ("DevTypeTreeName".equalsIgnoreCase(key)) {
				this.setTreePath(value);
			} else if ("DevVersionName".equalsIgnoreCase(key)) {
				this.m_szDevVersionName = value;
			} else if ("ExtAttr".equalsIgnoreCase(key)) {
				this.m_iExtAttr = Integer.parseInt(value);
			} else if ("Protocol".equalsIgnoreCase(key)) {
				this.m_iProtocol = Integer.parseInt(value);
			} else if ("SupportZone".equalsIgnoreCase(key)) {
				// Only the value 1 enables zone support; "0" or "2" give false.
				int iSupportZone = Integer.parseInt(value);
				this.m_bSupportZone = (iSupportZone == 1);
			} else {
				// Any key not matched above goes into the attribute map, which is created on first
				// use; a repeated key overwrites the earlier value.
				if (attributes != null) {
					attributes.put(key, value);
				} else {
					attributes = new HashMap<String, String>();
					attributes.put(key, value);
				}
			}
		} catch (Exception e) {
			logger.error("", e);
		}

	}

	/**
	 * 设置图标文件名称。
	 * 
	 * @param mapIconFileKey 图标key。
	 * @param mapFileName 图标的名称。
	 */
	@Override
	public void putMapIconFile(String mapIconFileKey, String mapFileName) {
		iconFileNames.put(mapIconFileKey, mapFileName);
	}

	/**
	 * 设置是否可以由客户端创建此类型设备对象。
	 * 
	 * @param allowCreateByClient 1：可创建。0：不可造创建。
	 */
	@Override
	public void setAllowCreateByClientEnable(int allowCreateByClient) {
		m_iUserCreatable = allowCreateByClient;
	}

	/**
	 * 设置该节点的显示标签。
	 * 
	 * @param label 显示标签。
	 */
	@Override
	public void setDisplayLalel(String label) {
		// Kept apart from the inherited type name; getLabel returns this field, so it stays null
		// until a label is set here.
		this.showLabel = label;
	}

	/**
	 * 设置在地图中的图标。
	 * 
	 * @param mapIconKey 图标的key
	 * @param mapIcon 图标的信息。
	 */
	@Override
	public void setMapIcon(String mapIconKey, ImageIcon mapIcon) {
		nodeMapIcon.put(mapIconKey, mapIcon);
	}

	/**
	 * 设置地图树上的图标。
	 * 
	 * @param treeIconKey 图标key。
	 * @param treeIcon 图标的信息。
	 */
	@Override
	public void setTreeIcon(String treeIconKey, ImageIcon treeIcon) {
		nodeTreeIcon.put(treeIconKey, treeIcon);
	}

	/**
	 * 设置节点是否是时钟节点
	 * 
	 * @param isClock true:是时钟节点，false:非时钟节点
	 */
	@Override
	public void setIsClockNodeType(boolean isClock) {
		this.isClockType = isClock;
	}

	/**
	 * 设置地图节点的种类
	 * 
	 * @param kindType 地图节点的种类
	 */
	@Override
	public void setkindType(int kindType) {
		this.kindType = kindType;
	}

	/**
	 * 是否可以修改采集值
	 */
	@Override
	public int getEnableUpdateValue() {
		// A missing property gives 0, and a non-numeric value such as "yes" is logged and also
		// gives 0.
		try {
			String value = getProperty("EnableUpdate");
			if (value == null) {
				return 0;
			} else {
				return Integer.parseInt(value);
			}
		} catch (Exception e) {
			logger.error("", e);
		}
		return 0;
	}

	/**
	 * 获得设备类型在树上的路径。
	 * 
	 * @return 树上的路径。
	 */
	@Override
	public String getTreePath() {
		return this.m_strTreeName;
	}

	/**
	 * 获得该节点的显示标签。
	 * 
	 * @return 显示标签。
	 */
	@Override
	public String getLabel() {
		return showLabel;
	}

	@Override
	public int hashCode() {
		// Based on the type key, so two types with equal keys share a hash, matching the
		// ObjectType branch of equals.
		return getTypeKey().hashCode();
	}

	@Override
	public boolean equals(Object object) {

		if (object == this) {
			return true;
		}

		// SimpleObjectType is tested first, so an object of both types is compared by ID only,
		// never by type key.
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

	/**
	 * 往地图树节点文件名集合中添加新的文件名
	 * 
	 * @param treeIconFileKey 地图树节点的键名
	 * @param treeFileName 地图树节点文件名 值
	 */
	public void putTreeIconFile(String treeIconFileKey, String treeFileName) {
		// Tree icon file names live in this class's own map, separate from the inherited
		// iconFileNames that getFileNames returns.
		treeIconFileNames.put(treeIconFileKey, treeFileName);
	}

	/**
	 * 获得地图树图标名称
	 * 
	 * @return 地图树图标名称
	 */
	public HashMap<String, String> getTreeFileNames() {
		return treeIconFileNames;
	}

}
