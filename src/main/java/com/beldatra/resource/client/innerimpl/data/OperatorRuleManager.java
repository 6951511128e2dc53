/*
 * Holds per-type operation rules for subnets, network elements and links in three maps, and
 * answers whether creating, deleting or moving an object of a given type id is allowed.
 * initOperatorRule walks each DataTable, and configureRuleMap files each record's feature_value
 * under its feature_name in a per-type map that getSubRuleMap creates on first use. The boolean
 * query methods that read these maps allow the operation when the type or the rule has no entry.
 * Child-type and parent-type rules are comma-separated id lists that getTypeIds turns into int
 * arrays. getInstance hands out one shared manager, and clear empties the maps and drops it.
 */
package com.beldatra.resource.client.innerimpl.data;

import com.beldatra.external.dsf.base.rpc.DataRecord;
import com.beldatra.external.dsf.base.rpc.DataTable;
import com.beldatra.iview.util.log.IviewLogger;

import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * @brief
 * @alias 规则管理类
 * @category 数据交互层
 */
public class OperatorRuleManager {
    private static final IviewLogger logger = IviewLogger.getLogger(OperatorRuleManager.class, "EAM");
    /**
     * Maps a type id to that type's rule map, which is keyed by the rule-key strings below. Its
     * values are Integer, Boolean or the raw feature_value, depending on the rule.
     */
    private HashMap<Integer, HashMap> neOperateMap = null;
    private HashMap<Integer, HashMap> subnetOperateMap = null;
    private HashMap<Integer, HashMap> linkOperateMap = null;
    // rule key
    private final static String CREATE_RULE = "create-by-Client";

    private final static String CREATE_CHILD_RULE = "add-member";

    private final static String DELETE_RULE = "delete-by-Client";

    private final static String DELETE_CHILE_RULE = "delete-member";

    private final static String ALLOW_MOVE_RULE = "self-move";

    private final static String MOVE_DESTINATION_RULE = "as-move-dst";

    private final static String ALLOW_MOVE_CHILE_RULE = "subobj-move-alone";

    /**
     * The value for this key and for subsn-type and upper-sn-type is kept as the raw
     * feature_value. The readers cast it to String and split it on commas, so it must be text such
     * as "12,15".
     */
    private final static String ALLOW_CREATE_NECHILE_TYPE_RULE = "subne-type";

    private final static String ALLOW_CREATE_SNCHILE_TYPE_RULE = "subsn-type";

    private final static String PARENT_TYPE_RULE = "upper-sn-type";

    private final static String ALLOW_RIGHT_CONTROL_RULE = "regist-to-security";

    /**
     * Built eagerly when the class loads. The null check in getInstance only matters after clear
     * has set this field to null.
     */
    private static OperatorRuleManager instance = new OperatorRuleManager();

    /**
     * Protected rather than private, so a subclass or a class in this package can create its own
     * manager with empty maps.
     */
    protected OperatorRuleManager()
    {
        neOperateMap = new HashMap<Integer, HashMap>();
        subnetOperateMap = new HashMap<Integer, HashMap>();
        linkOperateMap = new HashMap<Integer, HashMap>();
    }

    /**
     * After clear, the next call builds a fresh manager with empty maps. Callers that kept the old
     * reference must stop using it, because its map fields are null.
     */
    public static OperatorRuleManager getInstance()
    {
        if (instance == null) instance = new OperatorRuleManager();
        return instance;
    }

    /**
     * @brief
     * @alias 设置拓扑规则
     * @param subnetTypeTable 子网规则容器
     * @param neTypeTable 设备规则容器
     * @param linkTypeTable 链路规则容器
     * @return
     */
    public void initOperatorRule(DataTable subnetTypeTable, DataTable neTypeTable,
                                 DataTable linkTypeTable)
    {
        // A bad record is logged and skipped in initSubOperatorRule, so the other records and
        // tables still load.
        try
        {
            // Each table is loaded only if it holds at least one record. A null or empty table
            // leaves that category's existing rules as they are. The maps are never emptied here,
            // so a second call merges into the earlier rules and replaces only the keys it
            // repeats.
            if (subnetTypeTable != null && subnetTypeTable.size() > 0)
            {
                initSubOperatorRule(subnetOperateMap, subnetTypeTable);
                // The logged size counts distinct type ids, not records. For example, three
                // records for type 7 and one for type 9 log 2.
                if (subnetOperateMap.size() > 0)
                    logger.trace("subnet operate rule size: " + subnetOperateMap.size());
            }

            if (neTypeTable != null && neTypeTable.size() > 0)
            {
                initSubOperatorRule(neOperateMap, neTypeTable);
                if (neOperateMap.size() > 0)
                    logger.trace("ne operate rule size: " + neOperateMap.size());
            }

            if (linkTypeTable != null && linkTypeTable.size() > 0)
            {
                initSubOperatorRule(linkOperateMap, linkTypeTable);
                if (linkOperateMap.size() > 0)
                    logger.trace("link operate rule size: " + linkOperateMap.size());
            }
        }
        catch (Exception e)
        {
            // Catches only what escapes outside the per-record handling, such as a failing size()
            // call. The tables after the failing one are then not loaded.
            logger.error("", e);
        }
    }

    /**
     * 初始化拓扑操作限制规则对象
     * 
     * @param typeTable
     */
    private void initSubOperatorRule(HashMap<Integer, HashMap> typeMap, DataTable typeTable)
    {
        for (DataRecord record : typeTable)
        {
            // Records with no type_id are skipped, since there is no type to file the rule under.
            if (record.get("type_id") == null) continue;
            int typeID = record.getInt("type_id");
            try
            {
                // Each record is handled in its own try block, so a record that throws, for
                // example through a missing feature_value or an unparsable number, is logged and
                // the loop moves on to the next record.
                configureRuleMap(typeID, typeMap, record);
            }
            catch (Exception e)
            {
                logger.error("", e);
            }
        }
    }

    /**
     * 初始化拓扑规则容器
     * 
     * @param typeID 类型编号
     * @return
     */
    private HashMap getSubRuleMap(int typeID, HashMap<Integer, HashMap> typeMap)
    {
        // Creates the per-type rule map on the first rule seen for a type. Later records for the
        // same type add to it. A later record with the same feature_name overwrites the earlier
        // value.
        if (typeMap.get(typeID) == null)
        {
            HashMap subMap = new HashMap();
            typeMap.put(typeID, subMap);
            return subMap;
        }
        return typeMap.get(typeID);
    }

    /**
     * @brief
     * @alias 拓扑规则进行划分
     * @param typeID 类型编号
     * @param typeMap
     * @param record 规则容器内容
     * @return
     */
    private void configureRuleMap(int typeID, HashMap<Integer, HashMap> typeMap, DataRecord record)
    {

        // The cast assumes feature_name is a String. A record without a feature_name is ignored,
        // and so is any name not matched below.
        String featureName = (String) record.get("feature_name");
        if (featureName == null) return;
        boolean result = false;

        if (featureName.equals(ALLOW_CREATE_NECHILE_TYPE_RULE))
            getSubRuleMap(typeID, typeMap).put(ALLOW_CREATE_NECHILE_TYPE_RULE, record
                                               .get("feature_value"));
        else if (featureName.equals(ALLOW_CREATE_SNCHILE_TYPE_RULE))
            getSubRuleMap(typeID, typeMap).put(ALLOW_CREATE_SNCHILE_TYPE_RULE, record
                                               .get("feature_value"));
        else if (featureName.equals(CREATE_CHILD_RULE))
        {
            // Boolean.parseBoolean yields true only for "true" in any letter case, so any other
            // text, such as "1" or "yes", stores false and denies the operation. A record with no
            // feature_value throws NullPointerException here, and initSubOperatorRule skips it.
            result = Boolean.parseBoolean(((String) record.get("feature_value")).trim());
            // Booleans are stored boxed, so the readers can tell "rule absent" (null) apart from
            // "rule set to false".
            getSubRuleMap(typeID, typeMap).put(CREATE_CHILD_RULE, Boolean.valueOf(result));

        }
        else if (featureName.equals(ALLOW_MOVE_CHILE_RULE))
        {
            // For example, "TRUE " becomes true after trim, and "0" becomes false.
            result = Boolean.parseBoolean(((String) record.get("feature_value")).trim());
            getSubRuleMap(typeID, typeMap).put(ALLOW_MOVE_CHILE_RULE, Boolean.valueOf(result));
        }
        else if (featureName.equals(ALLOW_MOVE_RULE))
        {
            result = Boolean.parseBoolean(((String) record.get("feature_value")).trim());
            getSubRuleMap(typeID, typeMap).put(ALLOW_MOVE_RULE, Boolean.valueOf(result));
        }
        else if (featureName.equals(ALLOW_RIGHT_CONTROL_RULE))
            getSubRuleMap(typeID, typeMap).put(ALLOW_RIGHT_CONTROL_RULE,
                                               Integer.valueOf(record.getInt("feature_value")));
        else if (featureName.equals(CREATE_RULE))
            getSubRuleMap(typeID, typeMap).put(CREATE_RULE,
                                               Integer.valueOf(record.getInt("feature_value")));
        else if (featureName.equals(DELETE_CHILE_RULE))
        {
            result = Boolean.parseBoolean(((String) record.get("feature_value")).trim());
            getSubRuleMap(typeID, typeMap).put(DELETE_CHILE_RULE, Boolean.valueOf(result));

        }
        else if (featureName.equals(DELETE_RULE))
        {
            getSubRuleMap(typeID, typeMap).put(DELETE_RULE,
                                               Integer.valueOf(record.getInt("feature_value")));
        }
        else if (featureName.equals(MOVE_DESTINATION_RULE))
        {
            result = Boolean.parseBoolean(((String) record.get("feature_value")).trim());
            getSubRuleMap(typeID, typeMap).put(MOVE_DESTINATION_RULE, Boolean.valueOf(result));

        }
        else if (featureName.equals(PARENT_TYPE_RULE))
        {
            // Kept as the raw feature_value, like the child-type lists, for
            // parentTypeByCreateSubnet to parse later.
            getSubRuleMap(typeID, typeMap).put(PARENT_TYPE_RULE, record.get("feature_value"));

        }
    }

    /**
     * @brief
     * @alias 设备创建规则
     * @param typeId 类型编号
     * @return
     */
    public boolean isAllowCreateNe(int typeId)
    {
        // An unknown type, or a type with no rules at all, allows creation. Only a stored
        // create-by-Client value of 0 denies it. For example, 0 gives false and 2 gives true.
        if (neOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = neOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(CREATE_RULE) != null)
        {
            if (((Integer) subOperatorMap.get(CREATE_RULE)).intValue() == 0) return false;
            else return true;
        }
        return true;
    }

    /**
     * 设备下创建子设备
     * 
     * @param typeId
     * @return
     */
    public boolean isAllowCreateNeChild(int typeId)
    {
        // The add-member rule is a stored Boolean, so a record that was parsed as false denies
        // child creation for this device type.
        if (neOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = neOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(CREATE_CHILD_RULE) != null)
            return ((Boolean) subOperatorMap.get(CREATE_CHILD_RULE)).booleanValue();
        return true;
    }

    /**
     * @brief
     * @alias 子网创建规则
     * @param typeId 类型编号
     * @return
     */
    public boolean isAllowCreateSubnet(int typeId)
    {
        // Same rule as isAllowCreateNe, but read from the subnet rules.
        if (subnetOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = subnetOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(CREATE_RULE) != null)
        {
            if (((Integer) subOperatorMap.get(CREATE_RULE)).intValue() == 0) return false;
            else return true;
        }
        return true;
    }

    /**
     * @brief
     * @alias 创建链路规则
     * @param typeId 类型编号
     * @return
     */
    public boolean isAllowCreateLink(int typeId)
    {
        // Same rule as isAllowCreateNe, but read from the link rules.
        if (linkOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = linkOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(CREATE_RULE) != null)
        {
            if (((Integer) subOperatorMap.get(CREATE_RULE)).intValue() == 0) return false;
            else return true;
        }
        return true;
    }

    /**
     * @brief
     * @alias 删除设备规则
     * @param typeId 类型编号
     * @return
     */
    public boolean isAllowDeleteNe(int typeId)
    {
        // Deletion is denied only when delete-by-Client is stored as 0. A missing type, an empty
        // rule map or a missing key all allow it.
        if (neOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = neOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(DELETE_RULE) == null) return true;
        if (subOperatorMap.get(DELETE_RULE) != null)
        {
            if (((Integer) subOperatorMap.get(DELETE_RULE)).intValue() == 0) return false;
            else return true;
        }
        return true;
    }

    /**
     * @brief
     * @alias 删除子网规则
     * @param typeId
     * @return
     */
    public boolean isAllowDeleteSubnet(int typeId)
    {
        // Same deny-on-0 rule as isAllowDeleteNe, applied to the subnet rules.
        if (subnetOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = subnetOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(DELETE_RULE) == null) return true;
        if (subOperatorMap.get(DELETE_RULE) != null)
        {
            if (((Integer) subOperatorMap.get(DELETE_RULE)).intValue() == 0) return false;
            else return true;
        }
        return true;
    }

    /**
     * @brief
     * @alias 删除链路规则
     * @param typeId
     * @return
     */
    public boolean isAllowDeleteLink(int typeId)
    {
        // Same deny-on-0 rule, applied to the link rules.
        if (linkOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = linkOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(DELETE_RULE) != null)
        {
            if (((Integer) subOperatorMap.get(DELETE_RULE)).intValue() == 0) return false;
            else return true;
        }
        return true;
    }

    /**
     * @brief
     * @alias 子对象被删除规则
     * @param typeId
     * @return
     */
    public boolean isAllowDeleteNeChildren(int typeId)
    {
        // Reads the delete-member Boolean for a device type. When it is absent, the answer is
        // true.
        if (neOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = neOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(DELETE_CHILE_RULE) != null)
            return ((Boolean) subOperatorMap.get(DELETE_CHILE_RULE)).booleanValue();
        return true;
    }

    /**
     * 子网
     * 
     * @param typeId
     * @return
     */
    public boolean isAllowDeleteSubnetChildren(int typeId)
    {
        // Reads the delete-member Boolean from the subnet rules, with the same default of true.
        if (subnetOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = subnetOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(DELETE_CHILE_RULE) != null)
            return ((Boolean) subOperatorMap.get(DELETE_CHILE_RULE)).booleanValue();
        return true;
    }

    /**
     * @brief
     * @alias 设备类型安全注册规则
     * @param typeId
     * @return
     */
    public boolean isAllowRightControlNe(int typeId)
    {
        // Returns true for any type id. No rule map is consulted.
        return true;
    }

    /**
     * @brief
     * @alias 链路类型的安全注册规则
     * @param typeId
     * @return
     */
    public boolean isAllowRightControlLink(int typeId)
    {
        // Returns true for any type id, without consulting the link rules.
        return true;
    }

    /**
     * @brief
     * @alias 链路注册安全规则
     * @param dn 链路dn
     * @return
     */
    public boolean isAllowRightControlLink(String dn)
    {
        // Returns true for any dn.
        return true;
    }

    /**
     * @brief
     * @alias 设备作为移动目标规则
     * @param typeId
     * @return
     */
    public boolean isMoveDestinationNe(int typeId)
    {
        // Reads as-move-dst for a device type: whether objects may be moved under it. It defaults
        // to true.
        if (neOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = neOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(MOVE_DESTINATION_RULE) != null)
        {
            return ((Boolean) subOperatorMap.get(MOVE_DESTINATION_RULE)).booleanValue();
        }
        return true;
    }

    /**
     * @brief
     * @alias 子网作为移动目标规则
     * @param typeId
     * @return
     */
    public boolean isMoveDestinationSubnet(int typeId)
    {
        // Same as isMoveDestinationNe, but for subnet types.
        if (subnetOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = subnetOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(MOVE_DESTINATION_RULE) != null)
        {
            return ((Boolean) subOperatorMap.get(MOVE_DESTINATION_RULE)).booleanValue();
        }
        return true;
    }

    /**
     * @brief
     * @alias 设备能否移动自身
     * @param typeId
     * @return
     */
    public boolean isAllowMoveNeSelf(int typeId)
    {
        // Reads self-move for a device type, defaulting to true.
        if (neOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = neOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(ALLOW_MOVE_RULE) != null)
            return ((Boolean) subOperatorMap.get(ALLOW_MOVE_RULE)).booleanValue();
        return true;
    }

    /**
     * @brief
     * @alias 子网能否移动自身
     * @param typeId
     * @return
     */
    public boolean isAllowMoveSubnetSelf(int typeId)
    {
        // Reads self-move for a subnet type, defaulting to true.
        if (subnetOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = subnetOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(ALLOW_MOVE_RULE) != null)
            return ((Boolean) subOperatorMap.get(ALLOW_MOVE_RULE)).booleanValue();
        return true;
    }

    /**
     * @brief
     * @alias 设备作为移动父对象，规则是子对象能否能单独移动
     * @param typeId 类型编号
     * @return
     */
    public boolean isAllowMoveChildByNe(int typeId)
    {
        // Reads subobj-move-alone for a device type used as the parent, defaulting to true.
        if (neOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = neOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(ALLOW_MOVE_CHILE_RULE) != null)
            return ((Boolean) subOperatorMap.get(ALLOW_MOVE_CHILE_RULE)).booleanValue();
        return true;
    }

    /**
     * @brief
     * @param typeId
     * @return
     */
    public boolean isAllowMoveChildBySubnet(int typeId)
    {
        // Reads subobj-move-alone for a subnet type used as the parent, defaulting to true.
        if (subnetOperateMap.get(typeId) == null) return true;
        HashMap subOperatorMap = subnetOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return true;
        if (subOperatorMap.get(ALLOW_MOVE_CHILE_RULE) != null)
            return ((Boolean) subOperatorMap.get(ALLOW_MOVE_CHILE_RULE)).booleanValue();
        return true;
    }

    /**
     * @brief
     * @alias 子网作为父对象时，其子对象类型规则
     * @param typeId 类型id
     * @return
     */
    public int[] allowCreateNeChildTypeBySubnet(int typeId)
    {
        // Returns null, not an empty array, when no list is configured.
        // isAllowCreateNeChildForSnParent treats null the same as an empty list.
        if (subnetOperateMap.get(typeId) == null) return null;
        HashMap subOperatorMap = subnetOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return null;
        if (subOperatorMap.get(ALLOW_CREATE_NECHILE_TYPE_RULE) == null) return null;
        String result = (String) subOperatorMap.get(ALLOW_CREATE_NECHILE_TYPE_RULE);
        return getTypeIds(result);
    }

    /**
     * @brief
     * @alias 子网
     * @param typeId 类型id
     * @return
     */
    public int[] allowCreateSnChildTypeBySubnet(int typeId)
    {
        // Same as allowCreateNeChildTypeBySubnet, but for the subsn-type list.
        if (subnetOperateMap.get(typeId) == null) return null;
        HashMap subOperatorMap = subnetOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return null;
        if (subOperatorMap.get(ALLOW_CREATE_SNCHILE_TYPE_RULE) == null) return null;
        String result = (String) subOperatorMap.get(ALLOW_CREATE_SNCHILE_TYPE_RULE);
        return getTypeIds(result);
    }

    /**
     * @brief
     * @alias 子网创建子网时，父对象的类型
     * @param typeId 类型id
     * @return
     */
    public int[] parentTypeByCreateSubnet(int typeId)
    {
        // Here typeId is the child subnet's type. The list names the parent subnet types it may be
        // created under.
        if (subnetOperateMap.get(typeId) == null) return null;
        HashMap subOperatorMap = subnetOperateMap.get(typeId);
        if (subOperatorMap.size() == 0) return null;
        if (subOperatorMap.get(PARENT_TYPE_RULE) == null) return null;
        return getTypeIds((String) subOperatorMap.get(PARENT_TYPE_RULE));
    }

    /**
     * @brief
     * @alias 处理类型规则数组
     * @param type 类型信息
     * @return
     */
    private int[] getTypeIds(String type)
    {
        // StringTokenizer skips empty fields, so ",12,,15" gives {12, 15}, and "" gives an empty
        // array. Each token goes to Integer.parseInt unchanged, so a token with spaces, such as "
        // 15", throws NumberFormatException.
        StringTokenizer t = new StringTokenizer(type, ",");
        int[] result = new int[t.countTokens()];
        for (int i = 0; i < result.length; i++)
            result[i] = Integer.parseInt(t.nextToken());
        return result;
    }

    /**
     * @brief
     * @alias 设备能否作为子网的子对象
     * @param parentTypeId 父对象类型
     * @param ownerTypeId 子对象类型
     * @return
     */
    public boolean isAllowCreateNeChildForSnParent(int parentTypeId, int ownerTypeId)
    {
        // With the parent's list "12,15", owner type 15 is allowed and owner type 20 is denied.
        // With no list, or an empty one, any owner type is allowed.
        int[] types = allowCreateNeChildTypeBySubnet(parentTypeId);
        if (types != null)
        {
            for (int type : types)
            {
                if (type == ownerTypeId) return true;
            }
        }
        if (types != null && types.length != 0) return false;
        return true;
    }

    /**
     * @brief
     * @alias 子网作为子网的子对象
     * @param parentTypeId 父对象类型
     * @param ownerTypeId 子对象类型
     * @return
     */
    public boolean isAllowCreateSnChildForSnParent(int parentTypeId, int ownerTypeId)
    {
        // The first check passes when the parent subnet's subsn-type list names the child's type.
        int[] types = allowCreateSnChildTypeBySubnet(parentTypeId);
        if (types != null)
        {
            for (int i = 0; i < types.length; i++)
            {
                if (types[i] == ownerTypeId) return true;
            }
        }
        // The second check looks the other way: it passes when the child type's upper-sn-type list
        // names the parent type. A match in either list is enough.
        int[] parentTypes = parentTypeByCreateSubnet(ownerTypeId);
        if (parentTypes != null)
        {
            for (int i = 0; i < parentTypes.length; i++)
            {
                if (parentTypes[i] == parentTypeId) return true;
            }
        }

        // Without a match, the answer is deny if either list has entries. For example, with a
        // parent list "3" and no child list, child type 4 is denied. When both lists are absent or
        // empty, any pairing is allowed.
        if ((parentTypes != null && parentTypes.length != 0)
                || (types != null && types.length != 0)) return false;

        return true;
    }

    public static boolean verifyCommandRights(String key)
    {
        // Returns true for any key.
        return true;
    }

    public void clear()
    {
        // Each map is emptied and then set to null, so this object must not be used afterwards.
        // Its query methods would dereference the null maps.
        if (neOperateMap != null) neOperateMap.clear();
        neOperateMap = null;
        if (subnetOperateMap != null) subnetOperateMap.clear();
        subnetOperateMap = null;
        if (linkOperateMap != null) linkOperateMap.clear();
        linkOperateMap = null;
        // Dropping the shared instance makes the next getInstance call build a new, empty manager.
        instance = null;
    }
}
