/*
 * Keeps an in-memory catalogue of resource types in one eagerly created singleton: alarm levels,
 * alarm containment states, subnet types, NE types and link types. initialize fills it from
 * configuration and RPC calls, and the getters then answer lookups from the held maps and lists.
 * refreshNeTypes replaces the NE data, the addDynamic methods merge in new types, and clear
 * empties everything and closes the event manager. Two tables convert between a type id and its
 * device type/version pair, with a bit-arithmetic fallback when no mapping is held. NE types
 * holding unknown icons are recorded so their icons can be reloaded later from serialized icons.
 */
package com.beldatra.resource.client.innerimpl.data;

import com.beldatra.external.dsf.base.rpc.DataTable;
import com.beldatra.external.resource.client.basicType.AlarmLevel;
import com.beldatra.external.resource.client.basicType.ContainAlarmStateType;
import com.beldatra.external.resource.client.basicType.LinkType;
import com.beldatra.external.resource.client.basicType.NEType;
import com.beldatra.external.resource.client.basicType.SubnetType;
import com.beldatra.external.resource.client.basicType.ValueNameIcon;
import com.beldatra.iview.util.log.IviewLogger;
import com.beldatra.resource.client.impl.NETypeImpl;
import com.beldatra.resource.client.impl.SubnetTypeImpl;
import com.beldatra.resource.client.innerimpl.common.ResourceClientException;
import com.beldatra.resource.client.innerimpl.rpc.ResourceRpcCommunicationMgr;
import com.beldatra.resource.client.innerimpl.rpc.ResourceRpcDataIf;
import com.beldatra.resource.client.innerimpl.rpc.ResourceRpcEventMgr;
import com.beldatra.resource.client.innerimpl.util.ResourceUtil;
import com.beldatra.resource.client.innerimpl.util.RpcUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * 资源类型初始化管理类，管理告警级别、子网类型、网元类型和链路类型等资源类型数据
 */
public class ResourceParseManagerImpl {
    private static final IviewLogger logger = IviewLogger.getLogger(ResourceParseManagerImpl.class, "EAM");

    /**
     * Created when the class loads and returned by getInstance. Its list and map fields live as
     * long as the class, so data from a previous initialize stays until clear runs.
     */
    private static ResourceParseManagerImpl instance = new ResourceParseManagerImpl();

    /**
     * Alarm levels served by getAlarmLevels, getAlarmLevlelInfo and getAllAlarmLevel. Filled by
     * initAlarmLevelsConf, which appends, so a second initialize without clear would hold each
     * level twice.
     */
    private List<AlarmLevel> allAlarmLevels = new LinkedList<AlarmLevel>();

    private List<AlarmLevel> defaultAlarmLevels = new LinkedList<AlarmLevel>();

    private List<ContainAlarmStateType> containAlarmStateTypes = new LinkedList<ContainAlarmStateType>();

    /**
     * Static and shared. isHideSn reads only the first entry it iterates: a false key means no
     * subnet type is hidden, and a true key's value is the hidden type id.
     */
    private static Map<Boolean, Integer> hideSubnetTypeMap = new HashMap<Boolean, Integer>();

    private Map<Integer, SubnetType> subnetTypes = new HashMap<Integer, SubnetType>();

    /**
     * NE types looked up by getNEType and getAllNETypes and scanned for unknown icons. allNeTypes,
     * not this map, is the source for the id/device mapping.
     */
    private Map<Integer, NEType> needShowNeTypes = new HashMap<Integer, NEType>();

    private Map<Integer, NEType> needFilterNeTypes = new HashMap<Integer, NEType>();

    private Map<Integer, NEType> allNeTypes = new HashMap<Integer, NEType>();

    private Map<Integer, LinkType> allLinkTypes = new HashMap<Integer, LinkType>();

    //没管理状态的类型ID图元ID集合
    private Set<Integer> noManagerTypes = new HashSet<Integer>();

    /**
     * Static list handed out as-is by getAllUnVisible, so callers see later clears and refills.
     */
    private static List<Integer> unVisibleNeType = new LinkedList<Integer>();

    /**
     * ConcurrentHashMap, so readers of the conversion getters can look up entries while a refresh
     * clears and rebuilds them. The other collections have no synchronization in this class.
     */
    private static Map<Integer, DevTypeAndVersion> typeIdToDevTypeAndVersion = new ConcurrentHashMap<Integer, DevTypeAndVersion>();

    /**
     * Reverse of typeIdToDevTypeAndVersion. A lookup with a new DevTypeAndVersion finds an entry
     * only if that class compares by its two ids.
     */
    private static Map<DevTypeAndVersion, Integer> devTypeAndVersionToTypeId = new ConcurrentHashMap<DevTypeAndVersion, Integer>();

    private ResourceRpcDataIf rpcInterface = new ResourceRpcCommunicationMgr();

    /**
     * Default icon key used by getNodeIconFromResource when no label is given. It also turns off
     * that method's file-path fallback.
     */
    private static final String LABEL = "label";

    /**
     * Marker searched for in icon file strings. The icon size letter and a separator follow it,
     * which equalsIconFile skips.
     */
    private static final String PRE_FIX = "image/icon";

    /**
     * Ids of shown NE types whose map or tree icons included an unknown icon.
     * refreshUnknowIconType removes an id only after both icon maps load fully.
     */
    private HashSet<Integer> unknowIconTypes = new HashSet<Integer>();

    public static ResourceParseManagerImpl getInstance() {
        return instance;
    }

    /**
     * 类型模型初始化
     * 
     * @throws ResourceClientException
     */
    public void initialize() throws ResourceClientException {
        // Order matters here. Serialized icons are read first, so later icon lookups can use them.
        // The event manager opens only after every type table is filled. The unknown-icon scan
        // runs last over the shown NE types.
        logger.debug("resource type initialize start");
        //初始化并读取序列化的图标
        SerialIconManagerImpl.getInstance().initReadSerialIcon();
        //初始化告警级别配置信息
        initAlarmLevelsConf();

        //初始化子网类型信息
        DataTable subnetTypeTable = rpcInterface.getAllSubnetTypes();
        // Fills subnetTypes and the static hide map from the RPC table. The same table is kept and
        // passed on to initEamOperation.
        RpcUtil.initSubType(subnetTypeTable, subnetTypes, hideSubnetTypeMap);
        //初始化网元类型信息和网元类型集合
        Map<String, DataTable> neDataTableMap = rpcInterface.getAllNeTypesAndDelID();
        // Fills the three NE maps and the invisible list. The following initTypeMapping call reads
        // allNeTypes through getAllNeTypesNotFilter; if no types arrived, that getter returns null
        // and the mapping step only logs an error.
        RpcUtil.initNeType(neDataTableMap, needShowNeTypes, needFilterNeTypes, unVisibleNeType, allNeTypes);
        //初始化网元类型转换信息
        initTypeMapping(getAllNeTypesNotFilter());
        //初始化链路类型信息
        DataTable linkTypeTable = rpcInterface.getAllLinkTypes();
        RpcUtil.initLinkType(linkTypeTable, allLinkTypes);
        //初始化图元类型图标信息
        ValueNameIconManager.getInstance().initTypeToValueNameIcon();
        //找到没有管理状态的类型ID
        setNoManagerTypes(rpcInterface.getAllNoManager());

        //初始化所有类型和操作关系对应信息
        initEamOperation(subnetTypeTable, neDataTableMap, linkTypeTable);

        // Opened after the data is loaded, so events handled from here on find the type tables
        // filled.
        ResourceRpcEventMgr.getInstance().open();
        recordUnknowIconTypes(needShowNeTypes);
        logger.debug("resource type initialize end");
    }

    /**
     * 初始化读取用户配置告警级别信息
     */
    private void initAlarmLevelsConf() {
        // Each of the three sources is appended only when non-null. Any exception is logged and
        // swallowed, so initialize carries on with whatever was added before the failure.
        try {
            // 系统默认告警等级
            List<AlarmLevel> tmpDefaultAlarmLevels = ResourceXmlManagerImpl.getInstance().getDefaultAlarmLevels();
            if (tmpDefaultAlarmLevels != null) {
                defaultAlarmLevels.addAll(tmpDefaultAlarmLevels);
            }
            // 系统最终显示用户定义的告警等级
            List<AlarmLevel> tmpAllAlarmLevels = ResourceXmlManagerImpl.getInstance().getUserAlarmLevels();
            if (tmpAllAlarmLevels != null) {
                allAlarmLevels.addAll(tmpAllAlarmLevels);
            }
            //告警包容最终显示用户定义的集合
            List<ContainAlarmStateType> tmpContainAlarmStateTypes = ResourceXmlManagerImpl
                    .getInstance().getContainAlarmStateTypes();
            if (tmpContainAlarmStateTypes != null) {
                containAlarmStateTypes.addAll(tmpContainAlarmStateTypes);
            }
        } catch (Exception e) {
            logger.error("", e);
        }
    }

    /**
     * 初始化所有类型和操作关系对应信息
     */
    private void initEamOperation(DataTable subnetTypeTable, Map<String, DataTable> neDataTableMap,
            DataTable linkTypeTable) {
        try {
            DataTable neDataTable = null;
            // A null map leaves neDataTable null, and the operator rules are then built without NE
            // types. Only the "allNodeType" table of the map is used.
            if (neDataTableMap != null) {
                neDataTable = neDataTableMap.get("allNodeType");
            }
            OperatorRuleManager.getInstance().initOperatorRule(subnetTypeTable, neDataTable, linkTypeTable);
        } catch (Exception e) {
            logger.error("", e);
        }
    }

    /**
     * 重新获取所有网元类型并刷新网元类型相关数据信息
     */
    public void refreshNeTypes() {
        try {
            logger.debug("resource refresh Ne types start");
            // The new data is parsed into temporary maps first. If the RPC or the parse throws,
            // the catch below logs it and the current tables stay as they were.
            Map<Integer, NEType> temp_needShowNeTypes = new HashMap<Integer, NEType>();
            Map<Integer, NEType> temp_needFilterNeTypes = new HashMap<Integer, NEType>();
            Map<Integer, NEType> temp_allNeTypes = new HashMap<Integer, NEType>();
            List<Integer> temp_unVisibleNeType = new LinkedList<Integer>();

            Map<String, DataTable> neDataTableMap = rpcInterface.getAllNeTypesAndDelID();
            RpcUtil.initNeType(neDataTableMap, temp_needShowNeTypes, temp_needFilterNeTypes, temp_unVisibleNeType,
                    temp_allNeTypes);

            needShowNeTypes.clear();
            needFilterNeTypes.clear();
            unVisibleNeType.clear();
            allNeTypes.clear();
            // Both mapping tables are cleared and then rebuilt only from the fresh types, so ids
            // that were removed stop converting through the maps and fall back to bit arithmetic.
            // Subnet and link tables are not touched.
            typeIdToDevTypeAndVersion.clear();
            devTypeAndVersionToTypeId.clear();
            unknowIconTypes.clear();

            needShowNeTypes.putAll(temp_needShowNeTypes);
            needFilterNeTypes.putAll(temp_needFilterNeTypes);
            unVisibleNeType.addAll(temp_unVisibleNeType);
            allNeTypes.putAll(temp_allNeTypes);

            initTypeMapping(temp_allNeTypes.values());
            // 初始化网元类型图标信息
            ValueNameIconManager.getInstance().initNeTypeToValueNameIcon();

            // 初始化网元类型和操作类型的对应数据
            initEamOperation(null, neDataTableMap, null);
            // Unknown icons were cleared above, so only the current shown types get recorded
            // again.
            recordUnknowIconTypes(needShowNeTypes);
            logger.debug("resource refresh Ne types end");
        } catch (Exception exp) {
            logger.error("", exp);
        }
    }

    /**
     * 添加网元类型
     * 
     * @param table
     */
    public void addDynamicNeType(DataTable table, DataTable filterTable) {
        try {
            logger.debug("resource addDynamicNeType start");
            // Unlike refreshNeTypes, this merges: new ids are added, existing ids are overwritten
            // by the parsed type, and nothing is removed. Exceptions are logged and swallowed.
            Map<Integer, NEType> tempNeedShowNeTypes = new HashMap<Integer, NEType>();
            Map<Integer, NEType> tempNeedFilterNeTypes = new HashMap<Integer, NEType>();
            Map<Integer, NEType> tempAllNeTypes = new HashMap<Integer, NEType>();
            Set<Integer> tempNeedFilterNeType = new HashSet<Integer>();
            if (filterTable != null) {
                // With no filter table the filter id set stays empty, and parseNeTypes receives an
                // empty set.
                tempNeedFilterNeType = RpcUtil.getNeedFilterNeTypeID(filterTable);
            }
            RpcUtil.parseNeTypes(table, tempNeedFilterNeType, tempNeedShowNeTypes, tempNeedFilterNeTypes, tempAllNeTypes);

            needShowNeTypes.putAll(tempNeedShowNeTypes);
            needFilterNeTypes.putAll(tempNeedFilterNeTypes);
            // The invisible list is replaced as a whole from UnVisibleNeTypeManager, not merged.
            // It stays empty if that manager returns null or an empty list.
            unVisibleNeType.clear();
            List<Integer> inVisibleTypes = UnVisibleNeTypeManager.getAllUnVisibleNeType();
            if (inVisibleTypes != null && inVisibleTypes.size() > 0) {
                unVisibleNeType.addAll(inVisibleTypes);
            }
            allNeTypes.putAll(tempAllNeTypes);

            // 初始化网元类型转换信息
            initTypeMapping(tempAllNeTypes.values());

            // 初始化网元类型图标信息
            ValueNameIconManager.getInstance().initNeTypeToValueNameIcon();

            // 初始化网元类型和操作类型的对应数据
            OperatorRuleManager.getInstance().initOperatorRule(null, table, null);
            // Only the newly parsed shown types are scanned; ids recorded earlier stay in the set.
            recordUnknowIconTypes(tempNeedShowNeTypes);
            logger.debug("resource addDynamicNeType end");
        } catch (Exception exp) {
            logger.error("", exp);
        }
    }

    /**
     * 添加子网类型
     * 
     * @param table
     */
    public void addDynamicSubnetType(DataTable table) {
        // No try/catch here, so a parse or rule failure reaches the caller after any merge already
        // done. Existing subnet ids are overwritten by the parsed ones.
        logger.debug("resource addDynamicSubnetType start");
        Map<Integer, SubnetType> types = new HashMap<Integer, SubnetType>();
        HashMap<Boolean, Integer> hideSubnetMap = new HashMap<Boolean, Integer>();

        // Only the parsed types are merged; the local hide map filled here is not copied into
        // hideSubnetTypeMap.
        RpcUtil.parseSubnetTypes(table, types, hideSubnetMap);

        subnetTypes.putAll(types);
        // 初始化子网类型图标信息
        ValueNameIconManager.getInstance().initSubnetTypeToValueNameIcon();
        // 初始化子网类型和操作的对应数据
        OperatorRuleManager.getInstance().initOperatorRule(table, null, null);
        logger.debug("resource addDynamicSubnetType end");
    }

    /**
     * 添加链路类型
     * 
     * @param table
     */
    public void addDynamicLinkType(DataTable table) {
        // Merges parsed link types by id, overwriting same ids. Exceptions propagate to the
        // caller.
        logger.debug("resource addDynamicLinkType start");
        Map<Integer, LinkType> types = new HashMap<Integer, LinkType>();
        RpcUtil.parseLinkTypes(table, types);
        allLinkTypes.putAll(types);
        // 初始化链路类型图标信息
        ValueNameIconManager.getInstance().initLinkTypeToValueNameIcon();
        // 初始化链路类型和操作的对应数据
        OperatorRuleManager.getInstance().initOperatorRule(null, null, table);
        logger.debug("resource addDynamicLinkType end");
    }

    /**
     * 资源解析模块清空数据
     */
    public void clear() {
        logger.debug("clear resource data start");
        // Events are stopped before the tables are emptied. Static fields are cleared too, and
        // initialize must run again before lookups return data.
        ResourceRpcEventMgr.getInstance().close();
        OperatorRuleManager.getInstance().clear();
        allAlarmLevels.clear();
        defaultAlarmLevels.clear();
        containAlarmStateTypes.clear();
        hideSubnetTypeMap.clear();
        subnetTypes.clear();
        needShowNeTypes.clear();
        needFilterNeTypes.clear();
        allNeTypes.clear();
        allLinkTypes.clear();
        noManagerTypes.clear();
        unVisibleNeType.clear();
        typeIdToDevTypeAndVersion.clear();
        devTypeAndVersionToTypeId.clear();
        unknowIconTypes.clear();
        logger.debug("clear resource data end");
    }

    /**
     * 获取当前所有的告警等级
     * 
     * @return AlarmLevel[]
     */
    public AlarmLevel[] getAlarmLevels() {
        // Returns a fresh array in list order; an empty list gives an empty array, not null.
        return allAlarmLevels.toArray(new AlarmLevel[0]);
    }

    /**
     * 获取所有链路类型
     * 
     * @return LinkType[]
     */
    public LinkType[] getAllLinkTypes() {
        return allLinkTypes.values().toArray(new LinkType[0]);
    }

    /**
     * 获取所有链路类型(未过滤)
     * 
     * @return 全部链路类型
     */
    public Collection<LinkType> getAllLinkType() {
        // Returns the map's live values view, so later merges, refreshes or clears show through
        // it.
        return allLinkTypes.values();
    }

    /**
     * 获取所有网元类型
     * 
     * @return NEType[]
     */
    public NEType[] getAllNETypes() {
        return needShowNeTypes.values().toArray(new NEType[0]);
    }

    /**
     * 获得所有子网类型
     * 
     * @return SubnetType[]
     */
    public SubnetType[] getAllSubnetTypes() {
        SubnetType[] result = new SubnetType[subnetTypes.size()];
        return subnetTypes.values().toArray(result);
    }

    /**
     * 获得所有子网类型（未过滤）
     * 
     * @return 全部子网类型
     */
    public Collection<SubnetType> getAllSubnetType() {
        return subnetTypes.values();
    }

    /**
     * 根据子网地点类型获得子网类型列表
     * 
     * @param kind
     *            子网地点类型
     * @return 子网类型列表
     */
    public SubnetType[] getSubnetTypeByKind(int kind) {
        // getAllSubnetTypes never returns null, so the null check below always passes. Each type
        // is cast to SubnetTypeImpl to read its kind, and any other implementation would throw
        // ClassCastException.
        SubnetType[] types = getAllSubnetTypes();
        ArrayList<SubnetType> tmp = new ArrayList<SubnetType>();
        if (types != null) {
            for (int i = 0; i < types.length; i++) {
                if (((SubnetTypeImpl) types[i]).getKind() == kind) {
                    tmp.add(types[i]);
                }
            }
            if (tmp.size() > 0) {
                types = new SubnetType[tmp.size()];
                tmp.toArray(types);
                return types;
            }
        }
        // Returns null, not an empty array, when no subnet type has the requested kind.
        return null;
    }

    /**
     * 获取指定id的链路类型
     * 
     * @param linkTypeID
     *            链路类型ID
     * @return LinkType 指定类型，不存在时为null
     * @see com.beldatra.external.resource.client.basicType.LinkType
     */
    public LinkType getLinkType(int linkTypeID) {
        return allLinkTypes.get(linkTypeID);
    }

    /**
     * 获取指定id的网元类型
     * 
     * @param neTypeID
     *            网元类型ID
     * @return NEType
     */
    public NEType getNEType(int neTypeID) {
        // Only shown NE types are found; a type held only in allNeTypes returns null here.
        return needShowNeTypes.get(neTypeID);
    }

    /**
     * 获取指定的id的子网类型
     * 
     * @param subnetTypeID
     *            子网类型ID
     * @return SubnetType
     * @see com.beldatra.external.resource.client.basicType.SubnetType
     */
    public SubnetType getSubentType(int subnetTypeID) {
        return subnetTypes.get(subnetTypeID);
    }

    /**
     * 根据指定alarmLevelId获得对应的alarmLevel
     * 
     * @param alarmLevelId
     *            告警级别Id，如：1,2,3...
     * @return AlarmLevel
     */
    public AlarmLevel getAlarmLevlelInfo(int alarmLevelId) {
        // Linear scan in list order; the first level with a matching id wins, and null means no
        // match.
        if (allAlarmLevels != null) {
            Iterator<AlarmLevel> itor = allAlarmLevels.iterator();
            while (itor.hasNext()) {
                AlarmLevel alarmLevel = itor.next();
                if (alarmLevel.getId() == alarmLevelId) {
                    return alarmLevel;
                }
            }
        }
        return null;
    }

    /**
     * 获取所有的包容告警配置信息
     * 
     * @return ContainAlarmStateType[]
     */
    public ContainAlarmStateType[] getAllContainAlarmStateTypes() {
        // Returns null when empty, unlike getAlarmLevels, which returns an empty array.
        if (containAlarmStateTypes != null && containAlarmStateTypes.size() > 0) {
            ContainAlarmStateType[] result = new ContainAlarmStateType[containAlarmStateTypes.size()];
            containAlarmStateTypes.toArray(result);
            return result;
        }
        return null;
    }

    /**
     * 获取包容告警配置信息
     * 
     * @param containAlarmValue
     * @return 包容告警配置信息
     * @see com.beldatra.external.resource.client.basicType.ContainAlarmStateType
     */
    public ContainAlarmStateType getContainAlarm(int containAlarmValue) {
        if (containAlarmStateTypes != null && containAlarmStateTypes.size() > 0) {
            Iterator<ContainAlarmStateType> itor = containAlarmStateTypes.iterator();
            while (itor.hasNext()) {
                ContainAlarmStateType containAlarmStateType = itor.next();
                if (containAlarmStateType.getId() == containAlarmValue) {
                    return containAlarmStateType;
                }
            }
        }
        return null;
    }

    /**
     * 获取全部告警级别，以告警级别ID为键
     * 
     * @return HashMap<Integer,AlarmLevel>
     * @see com.beldatra.external.resource.client.basicType.AlarmLevel
     */
    public HashMap<Integer, AlarmLevel> getAllAlarmLevel() {
        // Always returns a new map. If two levels share an id, the later one in the list replaces
        // the earlier.
        HashMap<Integer, AlarmLevel> alarmLevels = new HashMap<Integer, AlarmLevel>();
        if (allAlarmLevels != null && allAlarmLevels.size() > 0) {
            Iterator<AlarmLevel> itor = allAlarmLevels.iterator();
            while (itor.hasNext()) {
                AlarmLevel al = itor.next();
                alarmLevels.put(al.getId(), al);
            }
        }
        return alarmLevels;
    }

    /**
     * 获得默认告警等级
     * 
     * @return AlarmLevel[]
     */
    public AlarmLevel[] getAllDefaultAlarmLevels() {
        if (defaultAlarmLevels != null && defaultAlarmLevels.size() > 0) {
            AlarmLevel[] result = new AlarmLevel[defaultAlarmLevels.size()];
            defaultAlarmLevels.toArray(result);
            return result;
        }
        return null;
    }

    /**
     * 获取全部不可见的网元类型ID
     * 
     * @return List<Integer>
     */
    public List<Integer> getAllUnVisible() {
        return unVisibleNeType;
    }

    /**
     * 获取全部未过滤的网元类型
     * 
     * @return 全部网元类型
     */
    public Collection<NEType> getAllNeTypesNotFilter() {
        // Returns null rather than an empty collection when no NE types are held, and otherwise
        // the live values view.
        if (allNeTypes.size() != 0) {
            return allNeTypes.values();
        }
        return null;
    }
    
    /**
     * Matching a node type entry by type id and key, or by icon file name, returns that entry's
     * icon. For a non-default label, the icon is then loaded from an S-sized .gif path, and an
     * empty ImageIcon is returned when nothing is found or an error occurs.
     */
    public ImageIcon getNodeIconFromResource(int typeId, String label) {
        if (label == null || "".equals(label)) {
            label = LABEL;
        }
        try {
            ValueNameIcon[] nodeType = ValueNameIconManager.getInstance().getAllNodeTypes();
            for (int i = 0; i < nodeType.length; i++) {
                // A match on the icon file name alone ignores typeId, so any type whose icon file
                // equals the label is returned.
                if ((nodeType[i].getValue() == typeId && nodeType[i].getKey().equals(label))
                        || equalsIconFile(nodeType[i], label)) {
                    return nodeType[i].getIcon();
                }
            }
            // 未匹配到类型图标时，按图标路径从资源中加载小图标
            if (!label.equals(LABEL)) {
                StringBuilder iconPath = new StringBuilder("image");
                // Path example: label "router" gives "image/iconS/router.gif". A label already
                // containing "image", such as "image/iconL/router.gif", has its size folder
                // replaced, giving "image/iconS/router.gif".
                if (label.indexOf(iconPath.toString()) > -1) {
                    iconPath = new StringBuilder(replaceIconPath(label));
                } else {
                    iconPath.append("/iconS/").append(label);
                }
                if (!iconPath.toString().endsWith(".gif")) {
                    iconPath.append(".gif");
                }
                ImageIcon image = ResourceUtil.getInstance().getResourceImage(iconPath.toString());
                if (image != null) {
                    return image;
                }
            }
        } catch (Exception e) {
            logger.error("",e);
        }
        // An empty icon instead of null means callers never receive null from this method.
        return new ImageIcon();
    }

    /**
     * Compares the part of the icon's string form after the marker and two more characters with
     * the label. Example: "…image/iconS/router.gif" yields "router.gif", and a label
     * "image/iconM/router.gif" also yields "router.gif", so they match. A label not ending in
     * ".gif" is compared whole. A null label gives false.
     */
    private boolean equalsIconFile(ValueNameIcon valueNameIcon, String iconLabel) {
        boolean isEqual = false;
        if (iconLabel != null) {
            String iconFile = valueNameIcon.getIcon().toString();
            if (iconFile == null) {
                return isEqual;
            }
            int nameIndex = iconFile.lastIndexOf(PRE_FIX);
            int len = PRE_FIX.length();
            if (nameIndex == -1) {
                // 未找到
                return isEqual;
            }
            // 跳过图标尺寸字母和其后的分隔符
            String preFixIconName = iconFile.substring(nameIndex + len + 2);
            String preFixIconLabel = iconLabel;
            if (iconLabel.endsWith(".gif")) {
                int labelIndex = iconLabel.lastIndexOf(PRE_FIX);
                if (labelIndex != -1) {
                    preFixIconLabel = iconLabel.substring(labelIndex + len + 2);
                }
            }
            isEqual = preFixIconName.equals(preFixIconLabel);
        }

        return isEqual;
    }

    /**
     * The regex class [L,M,N] matches L, M, N or a comma. Only the first "/icon?/" segment is
     * rewritten to "/iconS/".
     */
    private String replaceIconPath(String iconPath) {
        return iconPath.replaceFirst("/icon[L,M,N]/", "/iconS/");
    }

    /**
     * A null array leaves the previous set as it is; otherwise the set is replaced, and duplicate
     * ids collapse.
     */
    public void setNoManagerTypes(int[] noTypes) {
        if (null != noTypes) {
            noManagerTypes.clear();
            for (int type : noTypes) {
                noManagerTypes.add(type);
            }
        }
    }

    public Set<Integer> getNoMangerTypeIds() {
        return noManagerTypes;
    }

    /**
     * Only the first entry of the hide map is read. With an empty map, hideSnType keeps its
     * initial value, and the result is true only when typeId equals that value.
     */
    public boolean isHideSn(int typeId) {
        int hideSnType = -1111;
        Set<Map.Entry<Boolean, Integer>> sets = hideSubnetTypeMap.entrySet();
        Iterator<Map.Entry<Boolean, Integer>> itor = sets.iterator();
        if (itor.hasNext()) {
            Map.Entry<Boolean, Integer> entry = itor.next();
            if (!entry.getKey().booleanValue()) {
                return false;
            }
            hideSnType = entry.getValue().intValue();
        }
        if (typeId == hideSnType) {
            return true;
        }
        return false;
    }

    /**
     * Only NETypeImpl instances are mapped, reading their device type and version fields directly.
     * Entries are added or overwritten and never removed here, which is why refreshNeTypes clears
     * both tables first.
     */
    private void initTypeMapping(Collection<NEType> allnetypes) {
        if (allnetypes != null) {
            for (NEType netype : allnetypes) {
                if (netype instanceof NETypeImpl) {
                    NETypeImpl neTypeImpl = (NETypeImpl) netype;
                    DevTypeAndVersion devAndVersion = new DevTypeAndVersion(
                            neTypeImpl.m_iDevTypeID, neTypeImpl.m_iDevVersionID);
                    typeIdToDevTypeAndVersion.put(neTypeImpl.getId(), devAndVersion);
                    devTypeAndVersionToTypeId.put(devAndVersion, neTypeImpl.getId());
                }
            }
        } else {
            logger.error("No any type!");
        }
    }

    /**
     * Falls back to the high 16 bits when no mapping is held or the id is unknown. Example:
     * 0x00030002 gives device type 3. The shift is arithmetic, so a negative id gives a negative
     * result.
     */
    public int getDevTypeIDByTypeID(int nodeType) {
        int devType = nodeType >> 16;
        if (typeIdToDevTypeAndVersion == null || typeIdToDevTypeAndVersion.size() == 0) {
            logger.debug("typeIdToDevTypeAndVersion is null, get dev type from as error!");
            return devType;
        }
        DevTypeAndVersion dt = typeIdToDevTypeAndVersion.get(nodeType);
        return dt == null ? devType : dt.getDevTypeID();
    }

    /**
     * Fallback takes the low 16 bits. Example: 0x00030002 gives version 2.
     */
    public int getVersionTypeIDByTypeID(int nodeType) {
        int versionID = (nodeType & 0x0000ffff);
        if (typeIdToDevTypeAndVersion == null || typeIdToDevTypeAndVersion.size() == 0) {
            logger.debug("typeIdToDevTypeAndVersion is null, get dev type from as error!");
            return versionID;
        }
        DevTypeAndVersion dt = typeIdToDevTypeAndVersion.get(nodeType);
        return dt == null ? versionID : dt.getDevVersionID();
    }

    /**
     * Fallback packs the two ids as (devTypeID << 16) + devVersionID. Example: device 3, version 2
     * gives 196610, i.e. 0x00030002. A version above 0xFFFF carries into the device bits.
     */
    public int getTypeIDByDevTypeAndVersionID(int devTypeID, int devVersionID) {
        int devType = devTypeID << 16;
        int typeID = devType + devVersionID;
        if (devTypeAndVersionToTypeId == null || devTypeAndVersionToTypeId.size() == 0) {
            logger.debug("devTypeAndVersionToTypeId is null, get dev type from as error!");
            return typeID;
        }
        Integer type = devTypeAndVersionToTypeId.get(new DevTypeAndVersion(devTypeID,
                devVersionID));
        return type == null ? typeID : type.intValue();
    }
    
    /**
     * Each value is cast to NETypeImpl. A failure is logged and ends the scan, keeping the ids
     * added so far. Ids are only added here, never removed.
     */
    private void recordUnknowIconTypes(Map<Integer, NEType> needCheckTypes) {
        try {
            if (needCheckTypes == null || needCheckTypes.isEmpty()) {
                return;
            }
            long startTime = System.currentTimeMillis();
            for (Integer typeid : needCheckTypes.keySet()) {
                NETypeImpl neTypeImpl = (NETypeImpl)needCheckTypes.get(typeid);
                HashMap<String, Icon> mapIconMap = neTypeImpl.getMapIcons();
                HashMap<String, Icon> treeIconMap = neTypeImpl.getTreeIcons();

                if(isNeedRefresh(mapIconMap) || isNeedRefresh(treeIconMap)){
                    unknowIconTypes.add(neTypeImpl.getId());
                }
            }
            logger.debug("cost " + (System.currentTimeMillis()-startTime) + " unknowIconTypes :" + unknowIconTypes.toString());
        } catch (Exception e) {
            logger.error("check unknowIconTypes error", e);
        }
    }
    
    /**
     * Null or empty maps count as needing no refresh. Otherwise the scan stops at the first icon
     * ResourceUtil reports as unknown.
     */
    private boolean isNeedRefresh(HashMap<String, Icon> iconMap) {
        if (iconMap == null || iconMap.isEmpty()) {
            return false;
        }

        for (String key : iconMap.keySet()) {
            Icon icon = iconMap.get(key);
            if (ResourceUtil.getInstance().isUnknowIcon(icon)){
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns false when the id is not recorded or an error occurs. Otherwise it returns true,
     * even if the type is no longer shown or some icons are still unknown. Both maps are refreshed
     * before the check, so each is attempted. The id leaves the set only when both succeed.
     */
    public boolean refreshUnknowIconType(int typeid) {
        try {
            if(!unknowIconTypes.contains(typeid)){
                return false;
            }
            
            NEType neType = needShowNeTypes.get(typeid);
            if (neType != null) {
                NETypeImpl neTypeImpl = (NETypeImpl)neType;
                HashMap<String, Icon> mapIconMap = neTypeImpl.getMapIcons();
                HashMap<String, String> mapFileNames = neTypeImpl.getFileNames();
                boolean bMapRefreshed = refreshTypeIcon(mapIconMap, mapFileNames);
    
                HashMap<String, Icon> treeIconMap = neTypeImpl.getTreeIcons();
                HashMap<String, String> treeFileNames = neTypeImpl.getTreeFileNames();
                boolean bTreeRefreshed = refreshTypeIcon(treeIconMap, treeFileNames);
    
                if (bMapRefreshed && bTreeRefreshed) {
                    unknowIconTypes.remove(typeid);
                }
    
                logger.debug("refresh unknowIcon type end, result: " + typeid + " map"
                        + (bMapRefreshed ? "1" : "0") + " tree" + (bTreeRefreshed ? "1" : "0"));
                // The image manager is refreshed even after a partial reload, so icons that did
                // load take effect.
                ValueNameIconManager.getInstance().refreshNETypeImage(neTypeImpl);
            }
            return true;
        } catch (Exception e) {
            logger.error("refresh unknowIcon failed", e);
            return false;
        }
    }
    
    /**
     * Each unknown icon is replaced by the serialized icon named under the same key. An icon that
     * is still unknown is kept, and the result becomes false. An empty map gives true.
     */
    private boolean refreshTypeIcon(HashMap<String, Icon> iconMap, HashMap<String, String> fileNames) {
        boolean isAllRefreshSuccess = true;
        for (String key : iconMap.keySet()) {
            Icon icon = iconMap.get(key);
            if (!ResourceUtil.getInstance().isUnknowIcon(icon)) {
                continue;
            }
            ImageIcon imageIcon = SerialIconManagerImpl.getInstance().getIcon(fileNames.get(key));
            if (ResourceUtil.getInstance().isUnknowIcon(imageIcon)) {
                isAllRefreshSuccess = false;
                continue;
            }
            // Replacing the value of an existing key is not a structural change to a HashMap, so
            // this put does not break the ongoing keySet iteration.
            iconMap.put(key, imageIcon);
        }
        return isAllRefreshSuccess;
    }

}
