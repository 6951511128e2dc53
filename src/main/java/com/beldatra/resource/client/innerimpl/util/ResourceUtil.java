/*
 * Supplies Swing icons for subnet, network element and link types and for fixed tree defaults,
 * plus a helper that reads a named feature from a data record. Type icon maps are built from the
 * types reported by ResourceParseManagerImpl. changeSiglePicSize rewrites each file name into the
 * folder for the requested size, SerialIconManagerImpl loads it, and a middle-size retry follows
 * when the requested size comes back unknown. Default tree icons come from the resource plugin,
 * which the eagerly created singleton's constructor looks up once.
 */
package com.beldatra.resource.client.innerimpl.util;

import com.beldatra.external.dsf.base.rpc.DataRecord;
import com.beldatra.external.resource.client.basicType.LinkType;
import com.beldatra.external.resource.client.basicType.NEType;
import com.beldatra.external.resource.client.basicType.SubnetType;
import com.beldatra.iview.framework.pluginmanagement.Plugin;
import com.beldatra.iview.framework.pluginmanagement.PluginManager;
import com.beldatra.iview.util.log.IviewLogger;
import com.beldatra.resource.client.innerimpl.common.ConstantType.ICON_SIZE;
import com.beldatra.resource.client.innerimpl.data.ResourceParseManagerImpl;
import com.beldatra.resource.client.innerimpl.data.SerialIconManagerImpl;
import com.beldatra.resource.client.innerinterface.IInnerType;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ResourceUtil {
	private static final IviewLogger logger = IviewLogger.getLogger(ResourceUtil.class, "EAM");
	/**
	 * Built when the class loads, so the plugin lookup in the constructor also happens then.
	 */
	private static ResourceUtil instance = new ResourceUtil();
	/**
	 * Loaded relative to ResourceParseManagerImpl's package; isUnknowIcon treats it as the
	 * not-found marker.
	 */
	public static final ImageIcon unknowtypeicon = new ImageIcon(ResourceParseManagerImpl.class.getResource("unknowntype.gif"));
	private static final String EXPANDED_ROOT_ICON_FILE = "image/expandedRoot.gif";
	private static final String CLOSED_ROOT_ICON_FILE = "image/closeRoot.gif";
	private static final String DEFAULT_NODE_ICON_FILE = "image/defautNode.gif";
	private static final String DEFAULT_SUBNET_ICON_FILE = "image/defaultSubnet.gif";
	private static final String DEFAULT_LINK_ICON_FILE = "image/defaultLink.gif";
    /**
     * The second marker that isUnknowIcon recognizes, alongside unknowtypeicon.
     */
    public static final ImageIcon emptyIcon = new ImageIcon("");
	/**
	 * Starting maps passed to getIconMap, one per kind and size; getIconMap builds a fresh map
	 * whenever the one passed is null.
	 */
	private HashMap<String,ImageIcon> veryLargeSubnetMap = null;
	private HashMap<String,ImageIcon> largeSubnetMap = null;
	private HashMap<String,ImageIcon> middleSubnetMap = null;
	private HashMap<String,ImageIcon> smallSubnetMap = null;

	private HashMap<String,ImageIcon> veryLargeNeMap = null;
	private HashMap<String,ImageIcon> largeNeMap = null;
	private HashMap<String,ImageIcon> middleNeMap = null;
	private HashMap<String,ImageIcon> smallNeMap = null;
	
	private HashMap<String,ImageIcon> veryLargeLinkMap = null;
	private HashMap<String,ImageIcon> largeLinkMap = null;
	private HashMap<String,ImageIcon> middleLinkMap = null;
	private HashMap<String,ImageIcon> smallLinkMap = null;

	private Plugin plugin;

	/**
	 * 私有构造函数，获取资源模块的插件对象
	 */
	private ResourceUtil(){
		plugin = PluginManager.getInstance().getPlugin("resource");
	}


	/**
	 * 获取ResourceUtil实例
	 * @return 唯一的ResourceUtil实例
	 */
	public static ResourceUtil getInstance(){
		return instance;
	}

	/**
	 * 返回资源模块的插件对象
	 * @return
	 */
	public Plugin getResouceModulePlugin(){
		return plugin;
	}
	/**
	 * 如果当前的datarecord是属性featurename的记录，则返回该属性的值，否则返回null
	 * @param featurename String
	 * @return String
	 */
	public String getFeatureValue(DataRecord record,String featureName){
		// Only an exact, case-sensitive match on feature_name returns a value, trimmed of
		// surrounding blanks.
		if(record.get("feature_name") != null && record.get("feature_name").equals(featureName)){
			// A record whose feature_name matches but has no feature_value gives null.
			return record.get("feature_value") == null ? null : record.get("feature_value").trim();
		}else{
			return null;
		}
	}

	/**
	 * 获取子网图标
	 * @param iconType  0：小图标，1：中图标，2：大图标，3：超大图标
	 * @return HashMap<String, ImageIcon>
	 */
	public HashMap<String, ImageIcon> getSubnetIcon(int iconType) {
		Collection<SubnetType> subnetTypes = ResourceParseManagerImpl.getInstance().getAllSubnetType();
		if (subnetTypes == null) {
			return null;
		}
		IInnerType[] types = subnetTypes.toArray(new IInnerType[0]);
		// Unknown iconType values use the middle map and, through changeSiglePicSize's default,
		// the iconN folder, so they behave like MIDDLE.
		switch (iconType) {
		case ICON_SIZE.SMALL:
			return getIconMap(smallSubnetMap, types,iconType);
		case ICON_SIZE.MIDDLE:
			return getIconMap(middleSubnetMap, types,iconType);
		case ICON_SIZE.LARGE:
			return getIconMap(largeSubnetMap, types,iconType);
		case ICON_SIZE.VERY_LARGE:
			return getIconMap(veryLargeSubnetMap, types,iconType);
		default:
			return getIconMap(middleSubnetMap, types,iconType);
		}
	}
	
	/**
	 * 获取设备图标
	 * @param iconType  0：小图标，1：中图标，2：大图标，3：超大图标
	 * @return HashMap<String, ImageIcon>
	 */
	public HashMap<String, ImageIcon> getNeIcon(int iconType) {
		// Uses the unfiltered NE type list; a null list returns null.
		Collection<NEType> neTypes = ResourceParseManagerImpl.getInstance().getAllNeTypesNotFilter();
		if(neTypes == null)
		{
		    return null;
		}
		IInnerType[] types = neTypes.toArray(new IInnerType[0]);
		switch (iconType) {
		case ICON_SIZE.SMALL:
			return getIconMap(smallNeMap, types,iconType);
		case ICON_SIZE.MIDDLE:
			return getIconMap(middleNeMap, types,iconType);
		case ICON_SIZE.LARGE:
			return getIconMap(largeNeMap, types,iconType);
		case ICON_SIZE.VERY_LARGE:
			return getIconMap(veryLargeNeMap, types,iconType);
		default:
			return getIconMap(middleNeMap, types,iconType);
		}
	}
	
	/**
	 * 获取链路图标
	 * @param iconType  0：小图标，1：中图标，2：大图标，3：超大图标
	 * @return HashMap<String, ImageIcon>
	 */
	public HashMap<String, ImageIcon> getLinkIcon(int iconType) {
		Collection<LinkType> linkTypes = ResourceParseManagerImpl.getInstance().getAllLinkType();
		if (linkTypes == null) {
			return null;
		}
		IInnerType[] types = linkTypes.toArray(new IInnerType[0]);
		switch (iconType) {
		case ICON_SIZE.SMALL:
			// Links pass needUnknowIcon as false, while subnets and NEs pass true through the
			// three-argument overload.
			return getIconMap(smallLinkMap, types,iconType,false);
		case ICON_SIZE.MIDDLE:
			return getIconMap(middleLinkMap, types,iconType,false);
		case ICON_SIZE.LARGE:
			return getIconMap(largeLinkMap, types,iconType,false);
		case ICON_SIZE.VERY_LARGE:
			return getIconMap(veryLargeLinkMap, types,iconType,false);
		default:
			return getIconMap(middleLinkMap, types,iconType,false);
		}
	}
	
	/**
	 * 获取图标
	 * @param iconMap
	 * @param types
	 * @return HashMap<String, ImageIcon>
	 */
	private HashMap<String, ImageIcon> getIconMap(HashMap<String, ImageIcon> iconMap, IInnerType[] types, int iconType) {
		return getIconMap(iconMap, types, iconType, true);
	}
	/**
	 * 获取图标
	 * @param iconMap
	 * @param types
	 * @param iconType
	 * @param needUnknowIcon
	 * @return
	 */
	private HashMap<String, ImageIcon> getIconMap(HashMap<String, ImageIcon> iconMap, 
			IInnerType[] types, int iconType,boolean needUnknowIcon) {
		// With a null starting map, a new one is created and returned; a null types array returns
		// that map empty.
		if (iconMap == null) {
			iconMap = new HashMap<String, ImageIcon>();
		}
		if (types == null) {
			return iconMap;
		}
		for (int i = 0; i < types.length; i++) {
			String typeIdStr = String.valueOf(types[i].getId());
			// Types already present under their bare id string are skipped.
			if (iconMap.get(typeIdStr) == null) {
				HashMap<String, Icon> nodeIcon = types[i].getMapIcons();
				HashMap<String, String> fileNames = types[i].getFileNames();
				for (Map.Entry<String, Icon> entry : nodeIcon.entrySet()) {
                    String mapIconname = fileNames.get(entry.getKey());
                    
                    // Entries with no file name, or a blank one, get no icon.
                    if (null != mapIconname && mapIconname.trim().length() != 0)
                    {
                    	// Keys join the type id and the map-icon key with no separator; for
                    	// example, id 12 with key normal gives 12normal.
                    	String key = String.valueOf(types[i].getId()) + entry.getKey();
    					ImageIcon icon = getIconDoubleCheck(iconType, fileNames.get(entry.getKey()), needUnknowIcon);
    					iconMap.put(key,icon);
                    }
				}
			}
		}
		return iconMap;
	}

	/**
	 * 获取图标
	 * @param iconStyle
	 * @param iconFileName 
	 * @return ImageIcon
	 */
	private ImageIcon getIconDoubleCheck(int iconStyle, String iconFileName,boolean needUnknowIcon) {
		String fileName = changeSiglePicSize(iconFileName,iconStyle);
		ImageIcon icon = SerialIconManagerImpl.getInstance().getIcon(fileName,needUnknowIcon);
		// A non-middle size whose icon comes back null or unknown is loaded again from the iconN
		// folder; for example, a missing image/iconS/router.gif falls back to
		// image/iconN/router.gif.
		if (isNeedGetDefaultSizeIcon(iconStyle, icon)) {
			fileName = changeSiglePicSize(iconFileName,ICON_SIZE.MIDDLE);
			icon = SerialIconManagerImpl.getInstance().getIcon(fileName,needUnknowIcon);
		}
		return icon;
	}
	
	/**
	 *  是否需要获取默认大小的图标
	 * @param iconSize
	 * @param image
	 * @return boolean
	 */
	public boolean isNeedGetDefaultSizeIcon(int iconSize, ImageIcon image) {
		// Middle size never triggers a retry, because the retry would load the same middle-size
		// file again.
		if (iconSize != ICON_SIZE.MIDDLE && isUnknowIcon(image)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 是否是unknow图标
	 * @param icon
	 * @return boolean
	 */
	public boolean isUnknowIcon(Icon icon) {
		// ImageIcon inherits Object's identity equality, so only null or these two shared
		// instances count as unknown, not another icon built from the same image.
		if (icon == null || icon.equals(ResourceUtil.unknowtypeicon)|| icon.equals(ResourceUtil.emptyIcon)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * get all icon
	 * @param oldTypeID List
	 * @param types   IInnerType[]
	 * @param iconType int
	 * @param needUnknowIcon 是否处理未知类型的图标
	 * @return HashMap
	 */
	public HashMap<String, ImageIcon> getAllIconMap(List<String> oldTypeID,IInnerType[] types,
		int iconType,boolean needUnknowIcon) {
		HashMap<String, ImageIcon> imageIcon = new HashMap<String, ImageIcon>();
		// Unlike the other icon getters, a null types array yields null rather than an empty map.
		// oldTypeID is read by the same index as types, so it must hold at least types.length
		// entries.
		if (types == null) {
			return null;
		}
		for(int i=0;i<types.length;i++){

			if (null == types[i]) // 类型id找不到
			{
				// An unresolved type still gets its old id as a key, mapped to null.
				imageIcon.put(oldTypeID.get(i), null);
			} else 
			{
				HashMap<String, Icon> nodeIcon = null;
				// The id 0 takes the tree icon stored under label instead of a map icon, cast
				// directly to ImageIcon.
				if("0".equals(oldTypeID.get(i))){
					nodeIcon = types[i].getTreeIcons();
					imageIcon.put(oldTypeID.get(i), (ImageIcon) nodeIcon.get("label"));
				}else{
					nodeIcon = types[i].getMapIcons();
					if (null == nodeIcon || nodeIcon.size() < 1)
					{
						imageIcon.put(oldTypeID.get(i), null);
					} else {
						HashMap<String, String> fileNames = types[i].getFileNames();
						if (null == fileNames || fileNames.size() < 1)
						{
							imageIcon.put(oldTypeID.get(i), null);
						} else {
							// Every map icon overwrites the same key, so the last one in the map's
							// iteration order wins; null icons are skipped.
							for (Map.Entry<String, Icon> entry : nodeIcon.entrySet()) {
								ImageIcon icon = getIconDoubleCheck(iconType, fileNames.get(entry.getKey()), needUnknowIcon);
								if (icon != null) {
									imageIcon.put(oldTypeID.get(i), icon);
								}
							}
						}
					}
				}
			}
		}
		return imageIcon;
	}
	
	/**
	 * 按图标尺寸转换图标文件名
	 * @param mapIconName
	 * @param iconType
	 * @return String
	 */
	private String changeSiglePicSize(String mapIconName,int iconType){
		StringBuffer mapIconNameBuf = new StringBuffer();
		String filePre = "image/icon";
		if(mapIconName != null){
			int len =  filePre.length();
			if(mapIconName.lastIndexOf(filePre)>=0){
				// Removes everything up to and including the size letter and slash after the last
				// image/icon; for example, image/iconL/router.gif becomes router.gif. Names
				// without that prefix are kept whole.
				mapIconName = mapIconName.substring(mapIconName.lastIndexOf(filePre) + len + 2);
			}
		}
		switch (iconType) {
		case ICON_SIZE.SMALL:
			mapIconNameBuf.append("image/iconS/");
			break;
		case ICON_SIZE.MIDDLE:
			mapIconNameBuf.append("image/iconN/");
			break;
		case ICON_SIZE.LARGE:
			mapIconNameBuf.append("image/iconM/");
			break;
		case ICON_SIZE.VERY_LARGE:
			mapIconNameBuf.append("image/iconL/");
			break;
		default:
			mapIconNameBuf.append("image/iconN/");
			break;
		}
		// StringBuffer appends a null name as the text null, giving for example image/iconN/null.
		mapIconName = mapIconNameBuf.append(mapIconName).toString();
		return mapIconName;
	}

	/**
	 * 根据文件名获取资源文件夹下面的icon对象
	 * @param iconFileName
	 * @return ImageIcon
	 */
	public ImageIcon getResourceImage(String iconFileName) {
		ImageIcon result = null;
		try {
			// The configured icon wins. One that is null or has no positive width falls back to
			// the plugin's bundled resource of the same name.
			result = (ImageIcon)plugin.getConfIcon(iconFileName);
			if(result == null || result.getIconWidth() <= 0)
			{
				result = (ImageIcon)plugin.getResource().getIcon(iconFileName);
			}
		}
		catch (Exception e) {
			// A failure, such as a non-ImageIcon result failing the cast, is logged, and whatever
			// result held at that point is returned, possibly null.
			logger.error("getResourceImage error,iconFileName is:" + iconFileName);
		}
		return result;
	}

	/**
	 * 获取ROOT节点打开的默认图标
	 * @return ImageIcon
	 */
	public ImageIcon getExpandedRootImageIcon() {
		// Each default getter passes one fixed path under image/ to getResourceImage, so all of
		// them share its fallback and may return null.
		return getResourceImage(EXPANDED_ROOT_ICON_FILE);
	}

	/**
	 * 获取ROOT节点关闭的默认图标
	 * @return ImageIcon
	 */
	public ImageIcon getClosedRootImageIcon() {
		return getResourceImage(CLOSED_ROOT_ICON_FILE);
	}

	/**
	 * 获取默认NODE节点的ICON
	 * @return ImageIcon
	 */
	public ImageIcon getDefaultNodeImageIcon() {
		return getResourceImage(DEFAULT_NODE_ICON_FILE);
	}

	/**
	 * 获取默认SUBNET节点的ICON
	 * @return ImageIcon
	 */
	public ImageIcon getDefaultSubnetImageIcon() {
		return getResourceImage(DEFAULT_SUBNET_ICON_FILE);
	}

	/**
	 * 获取默认LINK节点的ICON
	 * @return ImageIcon
	 */
	public ImageIcon getDefaultLinkImageIcon() {
		return getResourceImage(DEFAULT_LINK_ICON_FILE);
	}
}
