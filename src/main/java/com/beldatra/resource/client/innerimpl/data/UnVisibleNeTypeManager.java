/*
 * Keeps one process-wide set of network element type IDs to be hidden, filled by add calls and
 * queried or listed by other callers. Every public method is static synchronized, so one class
 * lock guards the set.
 */
package com.beldatra.resource.client.innerimpl.data;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 
 * TODO(此类用于标识设备是否显示，考虑到设备显示时 的一些不可知因素，所以做此类对设备的显示与否进行标识)
 * 
 */
public class UnVisibleNeTypeManager
{

    /**
     * 用于存放所有需要被隐藏的设备类型
     */
    private static Set<Integer> invisibleNeType = new HashSet<Integer>();

    /**
     * 增加要隐藏的设备ID
     * @param invisibleNeIDs 要隐藏的设备ID
     */
    public static synchronized void addUnVisibleNeType(Collection<Integer> invisibleNeIDs)
    {
        // A null collection is ignored; each ID goes through the private overload while this lock
        // is held.
        if (invisibleNeIDs != null)
        {
        	for(Integer element : invisibleNeIDs){
        		addUnVisibleNeType(element);
        	}
        }
    }

    /**
     * 判断此设备是否需要被隐藏
     * @param typeID 设备ID
     * @return true：不可见<p/>
     * false：可见
     */
    public static synchronized boolean isUnVisibleNeType(Integer typeID)
    {
        return invisibleNeType.contains(typeID);
    }

    /**
     * 获得所有需要隐藏的设备类型。
     * @return 需要隐藏的设备类型。
     */
    public static synchronized List<Integer> getAllUnVisibleNeType()
    {
        // A new list is returned on each call, so callers may change it without affecting the set;
        // its order is the hash set's iteration order, which is unspecified.
        List<Integer> inVisibleTypes = new LinkedList<Integer>();
       
        if (invisibleNeType != null && invisibleNeType.size() > 0)
        {
        	for(Integer element : invisibleNeType){
        		inVisibleTypes.add(element);
        	}
        }
        return inVisibleTypes;
    }
    
	/**
	 * 清除所有设备类型
	 */
	public synchronized static void clear()
	{
		if(invisibleNeType != null)
			invisibleNeType.clear();
	}

    /**
     * 增加将要被隐藏的设备类型
     * @param typeID 设备类型
     */
    private static void addUnVisibleNeType(Integer typeID)
    {
        // Called only from the synchronized public method; a duplicate ID is stored once.
        if (!invisibleNeType.contains(typeID))
        {
            invisibleNeType.add(typeID);
        }
    }
}
