/*
 * Implements the value-name-icon interface as a thin facade: most lookups go straight to the
 * ValueNameIconManager singleton, and the icon maps come from ResourceUtil. Only getOMCType and
 * getNodeType(int) do their own work, scanning the array from getAllNodeTypes for an entry with
 * the wanted value and the key "label". The class holds no state, so any number of instances
 * behave the same.
 */
package com.beldatra.resource.client.innerimpl.data;

import com.beldatra.external.resource.client.basicType.ValueNameIcon;
import com.beldatra.external.resource.client.basicType.ValueNameIconInterface;
import com.beldatra.resource.client.innerimpl.common.ConstantType;
import com.beldatra.resource.client.innerimpl.util.ResourceUtil;

import java.util.HashMap;

import javax.swing.ImageIcon;

/**
 * TODO(权重、标签、图标信息的访问实现类，权重用于拼装显示元素时的层次安排，名字用于显示在界面上，图标用于设备，连接线，子网的表达)
 * 
 */
public class ValueNameIconImpl implements ValueNameIconInterface
{

    /*
     * (non-Javadoc)
     * @see com.beldatra.external.resource.client.basicType.
     * ValueNameIconInterface
     * #getPhysicalRootIcon()
     */
    @Override
    public ValueNameIcon getPhysicalRootIcon()
    {
        return ValueNameIconManager.getInstance().getPhysicalRootIcon();
    }

    /**
     * The OMC type is the node type with value TypeID.OMC_TYPE (100000) whose key is "label"; if
     * no such node type exists, the result is null.
     */
    @Override
    public ValueNameIcon getOMCType()
    {
        // Needs getAllNodeTypes to return a non-null array; the scan stops at the first match.
        ValueNameIcon[] valueNameIcons = getAllNodeTypes();

        for (int i = 0; i < valueNameIcons.length; i++)
        {
            // Because of the key test, an entry with the OMC value under any other key is passed
            // over.
            if (valueNameIcons[i].getValue() == ConstantType.TypeID.OMC_TYPE
                    && "label".equals(valueNameIcons[i].getKey()))
            {
                return valueNameIcons[i];
            }
        }

        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.beldatra.external.resource.client.basicType.
     * ValueNameIconInterface
     * #getAllSubnetTypes()
     */
    @Override
    public ValueNameIcon[] getAllSubnetTypes()
    {
        return ValueNameIconManager.getInstance().getAllSubnetTypes();
    }

    /**
     * Returns only physical subnet types; the manager decides which types count as physical.
     */
    @Override
    public ValueNameIcon[] getAllPhysicalSubnetTypes()
    {
        return ValueNameIconManager.getInstance().getAllPhysicalSubnetTypes();
    }

    /**
     * The logical counterpart, also taken from the manager.
     */
    @Override
    public ValueNameIcon[] getAllLogicalSubnetTypes()
    {
        return ValueNameIconManager.getInstance().getAllLogicalSubnetTypes();
    }

    /*
     * (non-Javadoc)
     * @see com.beldatra.external.resource.client.basicType.
     * ValueNameIconInterface
     * #getAllNodeTypes()
     */
    @Override
    public ValueNameIcon[] getAllNodeTypes()
    {
        return ValueNameIconManager.getInstance().getAllNodeTypes();
    }

    /**
     * 获取所有的链路列表
     * @return 所有的链路列表
     */
    @Override
    public ValueNameIcon[] getAllLinkTypes()
    {
        return ValueNameIconManager.getInstance().getAllLinkTypes();
    }

    /**
     * 获取所有的复合报警状态
     * @return 所有的复合报警状态
     */
    @Override
    public ValueNameIcon[] getAllContainAlarms()
    {
        return ValueNameIconManager.getInstance().getAllContainAlarms();
    }

    /**
     * 获取所有的告警列表
     * @return 所有的告警列表
     */
    @Override
    public ValueNameIcon[] getAllAlarms()
    {
        return ValueNameIconManager.getInstance().getAllAlarms();
    }

    /**
     * 获取逻辑的顶级子网结构图标
     * @return 逻辑的顶级子网结构图标
     */
    @Override
    public ValueNameIcon getLogicalRootIcon()
    {
        return ValueNameIconManager.getInstance().getLogicalRootIcon();
    }

    /**
     * 根据子网标签获取对应的子网类型，子网标签定义在面向用户的定制信息文件中
     * @param typeName 子网标签
     * @return 子网类型(权重、名称、图标)
     */
    @Override
    public ValueNameIcon getPhysicalSubnetType(String typeName)
    {
        return ValueNameIconManager.getInstance().getPhysicalSubnetType(typeName);
    }

    /**
     * Numeric overload of the physical subnet lookup; here the value, not the label, picks the
     * type in the manager.
     */
    @Override
    public ValueNameIcon getPhysicalSubnetType(int typeValue)
    {
        return ValueNameIconManager.getInstance().getPhysicalSubnetType(typeValue);
    }

    /**
     * Looks up a logical subnet type by its label in the manager.
     */
    @Override
    public ValueNameIcon getLogicalSubnetType(String typeName)
    {
        return ValueNameIconManager.getInstance().getLogicalSubnetType(typeName);
    }

    /**
     * Numeric overload of the logical lookup, also answered by the manager.
     */
    @Override
    public ValueNameIcon getLogicalSubnetType(int typeValue)
    {
        return ValueNameIconManager.getInstance().getLogicalSubnetType(typeValue);
    }

    /*
     * (non-Javadoc)
     * @see com.beldatra.external.resource.client.basicType.
     * ValueNameIconInterface
     * #getNodeType(java.lang.String)
     */
    @Override
    public ValueNameIcon getNodeType(String typeName)
    {
        // Lookup by label is left to the manager, while the numeric overload below scans locally.
        return ValueNameIconManager.getInstance().getNodeType(typeName);
    }

    /**
     * Scans node types here instead of asking the manager and returns the first entry whose value
     * equals typeValue and whose key is "label", or null if there is none.
     */
    @Override
    public ValueNameIcon getNodeType(int typeValue)
    {
        ValueNameIcon[] valueNameIcons = getAllNodeTypes();

        for (int i = 0; i < valueNameIcons.length; i++)
        {
            // typeValue 100000 finds the same entry as getOMCType, since both use this test.
            if (valueNameIcons[i].getValue() == typeValue
                    && "label".equals(valueNameIcons[i].getKey()))
            {
                return valueNameIcons[i];
            }
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.beldatra.external.resource.client.basicType.
     * ValueNameIconInterface
     * #getSubnetType(int)
     */
    @Override
    public ValueNameIcon getSubnetType(int typeValue)
    {
        // Looks up a subnet by value with no physical or logical split; the manager resolves it.
        return ValueNameIconManager.getInstance().getSubnetType(typeValue);
    }

    /**
     * Link type by label, resolved by the manager.
     */
    @Override
    public ValueNameIcon getLinkType(String typeName)
    {
        return ValueNameIconManager.getInstance().getLinkType(typeName);
    }

    /**
     * Link type by value, resolved by the manager.
     */
    @Override
    public ValueNameIcon getLinkType(int typeValue)
    {
        return ValueNameIconManager.getInstance().getLinkType(typeValue);
    }

    /**
     * Alarm lookup by value; the manager decides what a value with no alarm yields.
     */
    @Override
    public ValueNameIcon getAlarm(int alarmValue)
    {
        return ValueNameIconManager.getInstance().getAlarm(alarmValue);
    }

    /**
     * Aggregated alarm state lookup by value, handed to the manager in the same way.
     */
    @Override
    public ValueNameIcon getContainAlarm(int containAlarmValue)
    {
        return ValueNameIconManager.getInstance().getContainAlarm(containAlarmValue);
    }

    /**
     * Icon maps come from ResourceUtil, not the manager, as a map from name to ImageIcon for the
     * given iconType.
     */
    @Override
    public HashMap<String, ImageIcon> getSubnetIcon(int iconType)
    {
        return ResourceUtil.getInstance().getSubnetIcon(iconType);
    }

    /**
     * Element icon map for iconType, also from ResourceUtil.
     */
    @Override
    public HashMap<String, ImageIcon> getNeIcon(int iconType)
    {
        return ResourceUtil.getInstance().getNeIcon(iconType);
    }

    /**
     * Link icon map for iconType, also from ResourceUtil.
     */
    @Override
    public HashMap<String, ImageIcon> getLinkIcon(int iconType)
    {
        return ResourceUtil.getInstance().getLinkIcon(iconType);
    }
}
