/*
 * Builds subnet, NE and link type objects, keyed by type ID, from DataTables that hold one feature
 * per row in the columns type_id, parent_typeid, feature_name and feature_value. The first row
 * seen for a type ID creates the object with that row's parent ID, and every row, the first
 * included, applies one feature through a per-kind dispatcher keyed on the feature name. The init*
 * entry points skip null or empty tables and delegate to the parse* methods, which fill maps owned
 * by the caller. NE parsing also splits types into shown and filtered maps, drops types marked
 * invisible from the shown map and registers them with UnVisibleNeTypeManager, which initNeType
 * then reads back.
 */
package com.beldatra.resource.client.innerimpl.util;

import com.beldatra.external.dsf.base.rpc.DataRecord;
import com.beldatra.external.dsf.base.rpc.DataTable;
import com.beldatra.external.resource.client.basicType.LinkType;
import com.beldatra.external.resource.client.basicType.NEType;
import com.beldatra.external.resource.client.basicType.SubnetType;
import com.beldatra.iview.util.log.IviewLogger;
import com.beldatra.resource.client.impl.LinkTypeImpl;
import com.beldatra.resource.client.impl.NETypeImpl;
import com.beldatra.resource.client.impl.SubnetTypeImpl;
import com.beldatra.resource.client.innerimpl.common.ResourceClientException;
import com.beldatra.resource.client.innerimpl.data.SerialIconManagerImpl;
import com.beldatra.resource.client.innerimpl.data.UnVisibleNeTypeManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RpcUtil {
    private static final IviewLogger logger = IviewLogger.getLogger(RpcUtil.class, "EAM");

    /**
     * On a null or empty table this puts the key false with value -11111 into hideSubnetTypeMap
     * and logs an error, leaving subnetTypes untouched. Otherwise parseSubnetTypes may add a
     * single entry under the key true, so after either path the map holds at most one entry.
     */
    public static void initSubType(DataTable subnetTypeTable, //
            Map<Integer, SubnetType> subnetTypes, //
            Map<Boolean, Integer> hideSubnetTypeMap) {

        if (subnetTypeTable == null || subnetTypeTable.size() <= 0) {
            hideSubnetTypeMap.put(false, new Integer(-11111));
            logger.error("subnetTypeTable = null");
        } else {
            parseSubnetTypes(subnetTypeTable, subnetTypes, hideSubnetTypeMap);
        }

    }

    /**
     * The type rows are read from resultMap under "allNodeType" and the filtered IDs under
     * "deleteNeTypeIDs". If the filter table is absent, the ID set is empty, so every parsed type
     * lands in needShowNeTypes unless it is marked invisible.
     */
    public static void initNeType(Map<String, DataTable> resultMap, //
            Map<Integer, NEType> needShowNeTypes, //
            Map<Integer, NEType> needFilterNeTypes, //
            List<Integer> unVisibleNeType, //
            Map<Integer, NEType> allNeTypes) throws ResourceClientException {
        DataTable neTypeTable = resultMap.get("allNodeType");
        DataTable needFilterNeTypeTable = resultMap.get("deleteNeTypeIDs");

        // 1.创建io中需要过滤掉的网元类型ID
        Set<Integer> needFilterNeTypeID = getNeedFilterNeTypeID(needFilterNeTypeTable);
        // 2.创建网元类型，分别放入到不同的集合中去

        if (neTypeTable != null && neTypeTable.size() > 0) {
            parseNeTypes(neTypeTable, needFilterNeTypeID, needShowNeTypes, needFilterNeTypes, allNeTypes);
        }
        // This must run after parseNeTypes, because the parse registers the invisible types it
        // finds with the manager; the caller's list receives whatever the manager then holds.
        List<Integer> inVisibleTypes = UnVisibleNeTypeManager.getAllUnVisibleNeType();
        if (inVisibleTypes != null && inVisibleTypes.size() > 0) {
            unVisibleNeType.addAll(inVisibleTypes);
        }
    }

    /**
     * A null or empty table leaves allLinkTypes unchanged.
     */
    public static void initLinkType(DataTable linkTypeTable, //
            Map<Integer, LinkType> allLinkTypes) throws ResourceClientException {
        if (linkTypeTable != null && linkTypeTable.size() > 0) {
            parseLinkTypes(linkTypeTable, allLinkTypes);
        }
    }

    /**
     * Rows that fail are already caught inside intiNeTypes; this catch handles anything thrown
     * outside the row loop, such as a column lookup or the invisible-type step. Such errors are
     * logged and swallowed, so the maps may be left partly filled.
     */
    public static void parseNeTypes(DataTable allNeTypeTable, //
            Set<Integer> needFilterNeTypeID,
            Map<Integer, NEType> needShowNeTypes, //
            Map<Integer, NEType> needFilterNeTypes, //
            Map<Integer, NEType> allNeTypes) {
        try {
            intiNeTypes(allNeTypeTable, needFilterNeTypeID, needShowNeTypes, needFilterNeTypes, allNeTypes);

        } catch (Exception ex) {
            logger.error("", ex);
        }
    }

    /**
     * The table must not be null, because the column indexes are read before the loop; initSubType
     * checks this. A row whose feature name or value is null is skipped entirely, even when it is
     * the first row of its type. Only the first type with hide-enable set to TRUE is recorded in
     * hideSubnetMap under the key true, and only if the map is empty; later matches are only
     * logged. The name test for that entry is case-sensitive, while the dispatcher ignores case.
     */
    public static void parseSubnetTypes(DataTable table, Map<Integer, SubnetType> types, Map<Boolean, Integer> hideSubnetMap) {

        int type_idIndex = table.getColumnIndex("type_id");
        int parent_typeIDIndex = table.getColumnIndex("parent_typeid");

        int feature_nameIndex = table.getColumnIndex("feature_name");
        int feature_valueIndex = table.getColumnIndex("feature_value");

        SubnetTypeImpl subnetType = null;
        // Example: the rows (5, p=1, label, "A") and then (5, p=2, kind, "2") create type 5 with
        // parent 1 and label A, and then set its kind on the same object, so the parent ID on the
        // second row is ignored.
        for (DataRecord record : table) {

            // A failing row is logged at debug level and skipped. It can fail on a non-numeric
            // value or on a cast when the map already holds a subnet type that is not a
            // SubnetTypeImpl. Features already applied to that type stay in place.
            try {
                int typeID = record.getInt(type_idIndex);
                String featureName = record.get(feature_nameIndex);
                String featureValue = record.get(feature_valueIndex);
                if (featureName != null && featureValue != null) {
                    if (!types.containsKey(typeID)) {
                        int parentID = record.getInt(parent_typeIDIndex);
                        subnetType = new SubnetTypeImpl(typeID, "", false, //
                                SubnetTypeImpl.SUBMAP_DATA_CLASS, true, true);
                        subnetType.setParentTypeID(parentID);
                        initSubnetTypeFeatureValue(subnetType, featureName, featureValue);
                        types.put(typeID, subnetType);
                    } else {
                        subnetType = (SubnetTypeImpl) types.get(typeID);
                        initSubnetTypeFeatureValue(subnetType, featureName, featureValue);
                    }
                    if (hideSubnetMap != null && "hide-enable".equals(featureName) //
                            && "TRUE".equalsIgnoreCase(featureValue)) {
                        if (hideSubnetMap.size() == 0) {
                            hideSubnetMap.put(true, new Integer(typeID));
                        }

                        logger.debug("subnetType hiden sntype:" + typeID);
                    }
                }

            } catch (Exception ex) {
                logger.debug("", ex);
            }
        }
        logger.debug("subnetType types size:" + (types == null ? 0 : types.size()) + ",hideSubnetMap size:" + (hideSubnetMap == null ? 0 : hideSubnetMap.size()));
    }

    /**
     * Returns a new set, which is empty for a null or empty table; duplicate IDs collapse. The
     * column is looked up by name on each row, and a failure from getInt is not caught here, so it
     * propagates out of initNeType.
     */
    public static Set<Integer> getNeedFilterNeTypeID(DataTable needFilterNeTypeTable) {
        Set<Integer> delSet = new HashSet<Integer>();
        if (needFilterNeTypeTable != null && needFilterNeTypeTable.size() > 0) {
            Iterator<DataRecord> delIter = needFilterNeTypeTable.iterator();
            while (delIter.hasNext()) {
                DataRecord delRD = delIter.next();
                int delID = delRD.getInt("type_id");
                delSet.add(delID);
            }
        }
        return delSet;
    }

    /**
     * Matching is case-insensitive. For create-by-Client, bit 0 allows creation by the client and
     * a set 0x4000 bit hides the submap. For example, "16385" (0x4001) gives allowed=true and
     * submapDisplay=false, and "1" gives true and true. The masked value is either 0 or 0x4000, so
     * <= 0 behaves as == 0. A non-numeric value throws NumberFormatException, which the caller
     * catches.
     */
    private static void initSubnetTypeFeatureValue(SubnetTypeImpl subnetType, String featureName, String featureValue) {
        if ("create-by-Client".equalsIgnoreCase(featureName)) {
            int isAllowCreateByClient = Integer.parseInt(featureValue);
            boolean isCreateByClientEnable = ((isAllowCreateByClient & 1) == 1);
            subnetType.setAllowCreateByClientEnable(isCreateByClientEnable);
            boolean submapDisplay = ((isAllowCreateByClient & 0x4000) <= 0);
            subnetType.m_bSubmapDisplay = submapDisplay;
        } else if ("kind".equalsIgnoreCase(featureName)) {
            int kind = Integer.parseInt(featureValue);
            subnetType.setKind(kind);
        } else if ("class".equalsIgnoreCase(featureName)) {
            subnetType.m_iClass = Integer.parseInt(featureValue);
        } else if ("hide-enable".equalsIgnoreCase(featureName)) {
            // Boolean.valueOf yields true only for "true" in any case; any other value, "1"
            // included, gives false.
            subnetType.setIsHiddenSubnetType(Boolean.valueOf(featureValue));
        } else if ("label".equalsIgnoreCase(featureName)) {
            subnetType.setDisplayLalel(featureValue);
            logger.debug("subnetType add,label:" + featureValue + ",typeID:" + subnetType.getId());
        } else if (isFeatrueNameStartWithTreeIcon(featureName)) {
            String treeIconName = featureValue;
            Icon treeIcon = SerialIconManagerImpl.getInstance().getIcon(treeIconName);
            if (treeIcon != null) {
                String iconNameSuffix = featureName.substring("tree-icon".length()).trim();
                subnetType.setTreeIcon("label" + iconNameSuffix, treeIcon);
            } else {
                logger.trace("subnet The tree icon is null: " + subnetType.getId() + " treeIconName" + treeIconName);
            }
        } else if (isFeatrueNameStartWithMapIcon(featureName)) {
            String mapIconName = featureValue;
            Icon mapIcon = SerialIconManagerImpl.getInstance().getIcon(mapIconName);
            if (mapIcon != null) {
                String iconNameSuffix = featureName.substring("map-icon".length()).trim();
                subnetType.setMapIcon("label" + iconNameSuffix, mapIcon);
                subnetType.putMapIconFile("label" + iconNameSuffix, mapIconName);
            } else {
                logger.trace("subnet The map icon is null: " + subnetType.getId() + " mapIconName" + mapIconName);
            }
        } else {

            // Any name not matched above is kept as a generic attribute under its name exactly as
            // given.
            subnetType.addAttribute(featureName, featureValue);
        }
    }

    /**
     * A type counts as already created only if it is found in needShowNeTypes or
     * needFilterNeTypes, not in allNeTypes. The filter decision takes effect only on the row that
     * creates the type. A failing row is logged at error level together with the record and then
     * skipped.
     */
    private static void intiNeTypes(DataTable table, //
            Set<Integer> needFilterNeTypeID, //
            Map<Integer, NEType> needShowNeTypes, //
            Map<Integer, NEType> needFilterNeTypes, //
            Map<Integer, NEType> allNeTypes) {

        // 获取需要用到的列的ColumnIndex
        int type_idIndex = table.getColumnIndex("type_id");
        int parent_typeIDIndex = table.getColumnIndex("parent_typeid");
        int feature_nameIndex = table.getColumnIndex("feature_name");
        int feature_valueIndex = table.getColumnIndex("feature_value");
        NETypeImpl netypeType = null;
        // Invisible IDs are collected here and removed only after the loop. Removing them during
        // the loop would hide the type from getHaveCreatedNeType, so a later row of the same type
        // would create a fresh NETypeImpl and lose the earlier features.
        Set<Integer> unVisibleTypes = new HashSet<Integer>();
        for (DataRecord record : table) {
            try {
                int typeID = record.getInt(type_idIndex);
                String featureName = record.get(feature_nameIndex);
                String featureValue = record.get(feature_valueIndex);
                if (featureName != null && featureValue != null) {
                    // 判断当前网元类型是否已经创建过
                    netypeType = getHaveCreatedNeType(needShowNeTypes, needFilterNeTypes, typeID);
                    // 判断当前网元类型是否被过滤掉
                    boolean isNeedFilterNeType = isNeedFilterNeType(needFilterNeTypeID, typeID);
                    // For a type that already exists, this row's parent ID is ignored and only its
                    // feature is applied.
                    if (netypeType != null) {

                        initNETypeFeatureValue(netypeType, featureName, featureValue, unVisibleTypes);
                    } else {
                        int parentID = record.getInt(parent_typeIDIndex);
                        netypeType = new NETypeImpl(typeID);
                        netypeType.setParentTypeID(parentID);
                        initNETypeFeatureValue(netypeType, featureName, featureValue, unVisibleTypes);

                        // Each new type goes into exactly one of the shown or filtered maps and
                        // also into allNeTypes, so allNeTypes keeps the invisible types as well.
                        if (isNeedFilterNeType) {
                            needFilterNeTypes.put(typeID, netypeType);
                            logger.debug("netype filterNeType id: " + typeID);
                        } else {
                            needShowNeTypes.put(typeID, netypeType);
                        }

                        allNeTypes.put(typeID, netypeType);
                    }

                }
            } catch (Exception ex) {

                logger.error("Parse record exception: " + ex + " \n The record is: " + record);
            }
        }
        filterUnVisableNeType(needShowNeTypes, unVisibleTypes);
        logger.debug("neType needShowNeTypes size: " + needShowNeTypes.size() + " ,needFilterNeTypes size:" + needFilterNeTypes.size() + " ,unVisibleTypes size:" + Arrays.toString(unVisibleTypes.toArray(new Integer[0])) + " ,allNeTypes size:" + allNeTypes.size());
    }

    /**
     * Invisible types are removed only from the shown map; the filtered map and allNeTypes keep
     * them. The manager is called only when the set is non-empty.
     */
    private static void filterUnVisableNeType(Map<Integer, NEType> needShowNeTypes, //
            Set<Integer> unVisibleTypes) {
        if (unVisibleTypes.size() > 0) {
            for (Integer filerType : unVisibleTypes) {
                needShowNeTypes.remove(filerType);
            }
            UnVisibleNeTypeManager.addUnVisibleNeType(unVisibleTypes);
        }
    }

    /**
     * The shown map is checked first, then the filtered map. The cast to NETypeImpl fails for any
     * other NEType implementation, and intiNeTypes catches that per row.
     */
    private static NETypeImpl getHaveCreatedNeType(Map<Integer, NEType> needShowNeTypes, //
            Map<Integer, NEType> needFilterNeTypes, //
            int neTypeID) {
        NETypeImpl netypeType = null;
        netypeType = (NETypeImpl) needShowNeTypes.get(neTypeID);
        if (netypeType == null) {
            netypeType = (NETypeImpl) needFilterNeTypes.get(neTypeID);
        }
        return netypeType;
    }

    private static boolean isNeedFilterNeType(Set<Integer> needFilterNeTypeID, int neTypeID) {
        return needFilterNeTypeID.contains(neTypeID);
    }

    /**
     * The known flag names are stored as attributes under their fixed spelling whatever case the
     * row uses, while the fallback keeps the name as given. An isServerFilter row has no effect.
     * isVisibleNE is matched case-sensitively, and only the value "false", in any case, marks the
     * type invisible; no value marks it visible again.
     */
    private static void initNETypeFeatureValue(NETypeImpl neType, String featureName, String featureValue, Set<Integer> unVisibleTypes) {
        if ("create-by-Client".equalsIgnoreCase(featureName)) {
            // The parsed integer is passed through as it is, without the bit decoding used for
            // subnet types.
            neType.setAllowCreateByClientEnable(Integer.parseInt(featureValue));
        } else if ("label".equalsIgnoreCase(featureName)) {
            neType.setDisplayLalel(featureValue);
            logger.debug("neType add,label:" + featureValue + ",typeID:" + neType.getId());
        } else if (isFeatrueNameStartWithTreeIcon(featureName)) {
            String treeIconName = featureValue;
            ImageIcon treeIcon = SerialIconManagerImpl.getInstance().getIcon(treeIconName);
            if (treeIcon != null) {
                String iconNameSuffix = featureName.substring("tree-icon".length()).trim();
                neType.setTreeIcon("label" + iconNameSuffix, treeIcon);
                neType.putTreeIconFile("label" + iconNameSuffix, treeIconName);
            } else {
                logger.trace("ne The tree icon is null: " + neType.getId() + " treeIconName" + treeIconName);
            }
        } else if (isFeatrueNameStartWithMapIcon(featureName)) {
            String mapIconName = featureValue;
            ImageIcon mapIcon = SerialIconManagerImpl.getInstance().getIcon(mapIconName);
            if (mapIcon != null) {
                String iconNameSuffix = featureName.substring("map-icon".length()).trim();
                neType.setMapIcon("label" + iconNameSuffix, mapIcon);
                neType.putMapIconFile("label" + iconNameSuffix, mapIconName);
            } else {
                logger.trace("ne The map icon is null: " + neType.getId() + " mapIconName" + mapIconName);
            }

            // 告警使能
        } else if ("alarm-enable".equalsIgnoreCase(featureName)) {
            neType.addAttribute("alarm-enable", featureValue);
            // 支持网元同步
        } else if ("NESynchronize-enable".equalsIgnoreCase(featureName)) {
            neType.addAttribute("NESynchronize-enable", featureValue);
            // 支持告警同步
        } else if ("AlarmSynchronize-enable".equalsIgnoreCase(featureName)) {
            neType.addAttribute("AlarmSynchronize-enable", featureValue);
        } else if ("isTrueNE".equalsIgnoreCase(featureName)) {
            neType.addAttribute("isTrueNE", featureValue);
        } else if ("isServerFilter".equalsIgnoreCase(featureName)) {
            // server filter feature is ignored
        } else if ("isChildNE".equalsIgnoreCase(featureName)) {
            // Only "true" in any case yields true here.
            neType.setIsClockNodeType(Boolean.valueOf(featureValue));
        } else if ("kind".equalsIgnoreCase(featureName)) {
            neType.setkindType(Integer.parseInt(featureValue));
        } else if ("isVisibleNE".equals(featureName)) {
            if ("false".equalsIgnoreCase(featureValue)) {
                unVisibleTypes.add(neType.getId());
            }
        } else {
            neType.addAttribute(featureName, featureValue);
        }
    }

    /**
     * A null or empty name gives false. The prefix test is case-sensitive and does not need a
     * separator, so "Tree-Icon" falls through to a generic attribute, while "tree-iconX" matches
     * and gets the key "labelX".
     */
    private static boolean isFeatrueNameStartWithTreeIcon(String featureName) {
        if (featureName == null || "".equals(featureName) || !featureName.startsWith("tree-icon"))
            return false;
        return true;
    }

    private static boolean isFeatrueNameStartWithMapIcon(String featureName) {
        if (featureName == null || "".equals(featureName) || !featureName.startsWith("map-icon"))
            return false;
        return true;
    }

    /**
     * This follows the same create-or-update pattern as parseSubnetTypes, but with no hide map,
     * and a failing row is logged at error level rather than debug. The table must not be null;
     * initLinkType checks this.
     */
    public static void parseLinkTypes(DataTable table, Map<Integer, LinkType> types) {
        int type_idIndex = table.getColumnIndex("type_id");
        int parent_typeIDIndex = table.getColumnIndex("parent_typeid");

        int feature_nameIndex = table.getColumnIndex("feature_name");
        int feature_valueIndex = table.getColumnIndex("feature_value");

        LinkTypeImpl linkType = null;
        for (DataRecord record : table) {
            try {
                int typeID = record.getInt(type_idIndex);
                String featureName = record.get(feature_nameIndex);
                String featureValue = record.get(feature_valueIndex);
                if (featureName != null && featureValue != null) {
                    if (!types.containsKey(typeID)) {
                        int parentID = record.getInt(parent_typeIDIndex);
                        linkType = new LinkTypeImpl(typeID);
                        linkType.setParentTypeID(parentID);
                        initLinkTypeFeatureValue(linkType, featureName, featureValue);
                        types.put(typeID, linkType);
                    } else {
                        linkType = (LinkTypeImpl) types.get(typeID);
                        initLinkTypeFeatureValue(linkType, featureName, featureValue);
                    }
                }
            } catch (Exception ex) {

                logger.error("Parse record exception: " + ex + " \n The record is: " + record);
            }
        }
        logger.debug("linkType types size:" + types.size());
    }

    /**
     * Matching is case-insensitive. create-by-Client is passed on as a plain integer, and procid
     * is parsed into m_iProcID; a non-numeric value for either throws, and the row is skipped by
     * parseLinkTypes. The map icon branch also records the icon file name, which the tree icon
     * branch does not.
     */
    private static void initLinkTypeFeatureValue(LinkTypeImpl linkType, String featureName, String featureValue) {
        if ("create-by-Client".equalsIgnoreCase(featureName)) {
            int isAllowCreateByClient = Integer.parseInt(featureValue);
            linkType.setAllowCreateByClientEnable(isAllowCreateByClient);
        } else if ("link-type-tree-name".equalsIgnoreCase(featureName)) {
            linkType.setTreePathName(featureValue);
        } else if ("label".equalsIgnoreCase(featureName)) {
            linkType.setDisplayLalel(featureValue);
            logger.debug("linkType add,label:" + featureValue + ",typeID:" + linkType.getId());
        } else if ("alarm-enable".equalsIgnoreCase(featureName)) {
            linkType.addAttribute("alarm-enable", featureValue);
        } else if ("isContainer".equalsIgnoreCase(featureName)) {
            linkType.addAttribute("isContainer", featureValue);
        } else if (isFeatrueNameStartWithTreeIcon(featureName)) {
            String treeIconName = featureValue;
            // The false argument is passed only for link icons: a missing link icon gives the empty
            // icon rather than the unknown-type icon.
            ImageIcon treeIcon = SerialIconManagerImpl.getInstance().getIcon(treeIconName, false);
            if (treeIcon != null) {
                String iconNameSuffix = featureName.substring("tree-icon".length()).trim();
                linkType.setTreeIcon("label" + iconNameSuffix, treeIcon);
            } else {
                logger.trace("link The tree icon is null: " + linkType.getId() + " treeIconName" + treeIconName);
            }
        } else if (isFeatrueNameStartWithMapIcon(featureName)) {
            String mapIconName = featureValue;
            ImageIcon mapIcon = SerialIconManagerImpl.getInstance().getIcon(mapIconName, false);
            if (mapIcon != null) {
                String iconNameSuffix = featureName.substring("map-icon".length()).trim();
                linkType.setMapIcon("label" + iconNameSuffix, mapIcon);
                linkType.putMapIconFile("label" + iconNameSuffix, mapIconName);
            } else {
                logger.trace("link The map icon is null: " + linkType.getId() + " mapIconName" + mapIconName);
            }
        } else if ("procid".equalsIgnoreCase(featureName)) {
            linkType.m_iProcID = Integer.parseInt(featureValue);
        } else {

            linkType.addAttribute(featureName, featureValue);
        }
    }
}
