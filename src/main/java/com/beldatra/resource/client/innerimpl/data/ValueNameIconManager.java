/*
 * Singleton cache that turns type definitions read from ResourceParseManagerImpl into
 * ValueNameIcon entries, kept in one list per category (all, physical and logical subnets, node,
 * link, alarm level, contain-alarm state), plus id-to-icon maps for nodes and links.
 * initTypeToValueNameIcon builds everything in the order subnet, NE, link, alarm, while
 * refreshNETypeImage replaces only the entries of one node type. Node and link rebuilds keep each
 * id's earlier typeTreeName instead of taking the type's tree path. Lookups scan a list for the
 * first match by id or name and return null when none matches; the getAll methods return arrays of
 * the current entries. clear empties every list and map and resets the root icons.
 */
package com.beldatra.resource.client.innerimpl.data;

import com.beldatra.external.resource.client.basicType.AlarmLevel;
import com.beldatra.external.resource.client.basicType.ContainAlarmStateType;
import com.beldatra.external.resource.client.basicType.ResourceType;
import com.beldatra.external.resource.client.basicType.SubnetType;
import com.beldatra.external.resource.client.basicType.ValueNameIcon;
import com.beldatra.iview.util.log.IviewLogger;
import com.beldatra.resource.client.impl.NETypeImpl;
import com.beldatra.resource.client.impl.SubnetTypeImpl;
import com.beldatra.resource.client.innerimpl.common.ConstantType;
import com.beldatra.resource.client.innerinterface.IInnerSubnetType;
import com.beldatra.resource.client.innerinterface.IInnerType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ValueNameIconManager {
	private static final IviewLogger logger = IviewLogger.getLogger(ValueNameIconManager.class,"EAM");
	
	private LinkedList<ValueNameIcon> allSubnetTypeLinkedList = new LinkedList<ValueNameIcon>();
	private LinkedList<ValueNameIcon> physicalSubnetTypeLinkedList = new LinkedList<ValueNameIcon>();
	private LinkedList<ValueNameIcon> logicalSubnetTypeLinkedList = new LinkedList<ValueNameIcon>();
	private LinkedList<ValueNameIcon> nodeTypeLinkedList = new LinkedList<ValueNameIcon>();
	/**
	 * Holds only node entries whose icon key is "label", mapping type id to that entry's tree
	 * icon; rebuilt from nodeTypeLinkedList after the list is filled.
	 */
	private Map<Integer, ImageIcon> nodeTypeToIconMap = new ConcurrentHashMap<Integer, ImageIcon>();
	private LinkedList<ValueNameIcon> linkTypeLinkedList = new LinkedList<ValueNameIcon>();
	private Map<Integer, ImageIcon> linkTypeToIconMap = new ConcurrentHashMap<Integer, ImageIcon>();
	private LinkedList<ValueNameIcon> alarmLinkedList    = new LinkedList<ValueNameIcon>(); 
	private LinkedList<ValueNameIcon> containAlarmLinkedList  = new LinkedList<ValueNameIcon>(); 
	
	/**
	 * initSubnetTypeToValueNameIcon sets each root and its default to the same instance, and keeps
	 * both unchanged when the parser returns null.
	 */
	private ValueNameIcon physicalRootIcon = null;
	private ValueNameIcon physicalRootDefaultIcon = null;
	private ValueNameIcon logicalRootIcon = null;
	private ValueNameIcon logicalRootDefaultIcon = null;
	
	/**
	 * Created eagerly when the class loads; the private constructor leaves every list empty until
	 * an init method runs.
	 */
	private static ValueNameIconManager instance = new ValueNameIconManager();
	
	
	private ValueNameIconManager(){
		
	}
	public static ValueNameIconManager getInstance(){
		return instance;
	}
	
	/**
	 * The four steps share one try, so an exception in one skips the steps after it; e.g. a
	 * failure in the NE step leaves the link and alarm lists with whatever they held before, and
	 * it is only logged, never rethrown.
	 */
	public void initTypeToValueNameIcon() {
		logger.debug("resource valueNameIcon initTypeToValueNameIcon start");
		try {
			initSubnetTypeToValueNameIcon();
			initNeTypeToValueNameIcon();
			initLinkTypeToValueNameIcon();
			initAlarmAndContainAlarmTypeToValueNameIcon();
		} catch (Exception e) {
			logger.error("", e);
		}
		logger.debug("resource valueNameIcon initTypeToValueNameIcon end");
	}
	
	/**
	 * 全量刷新NE类型对应的图标
	 */
	public synchronized void initNeTypeToValueNameIcon(){
		// Tree names are saved per id before the list is cleared so rebuilt entries keep them; as
		// one id yields one entry per icon key, the last entry seen for an id sets the saved name.
		List<ValueNameIcon> nameIcons = new ArrayList<ValueNameIcon>();
		Map<Integer, String> oldTypeTreeName = new HashMap<Integer, String>();
		for(ValueNameIcon icon:nodeTypeLinkedList){
			oldTypeTreeName.put(icon.getValue(), icon.getTypeTreeName());
		}
		nodeTypeLinkedList.clear();
		this.nodeTypeToIconMap.clear();
		ResourceType[] resouceTypes = ResourceParseManagerImpl.getInstance().getAllNETypes();
		this.initNodeIconByType(resouceTypes, nameIcons, oldTypeTreeName);
		this.nodeTypeLinkedList.addAll(nameIcons);
		// Must run after addAll, since the map is filled from the list's current contents.
		initNodeToIconMap();
	}
	
	
	private void initNodeToIconMap(){
		initNodeToIconMap(nodeTypeLinkedList);
	}
	
	private synchronized void initNodeToIconMap(List<ValueNameIcon> nodeTypes){
		for(ValueNameIcon icon : nodeTypes){
			// Only the "label" key reaches the map, so an id whose type has no "label" tree icon
			// gets no map entry and getNodeIconByType returns null for it.
			if("label".equals(icon.getKey())){
				this.nodeTypeToIconMap.put(icon.getValue(), icon.getTreeIcon());
			}
		}
	}
	
	/*增量刷新节点类型对应的图标 */
	public synchronized void refreshNETypeImage(ResourceType resourceType){
		try {
			if(resourceType==null){
				return;
			}
			long startTime = System.currentTimeMillis();
			
			List<ValueNameIcon> nameIcons = new ArrayList<ValueNameIcon>();
			Map<Integer, String> oldTypeTreeName = new HashMap<Integer, String>();
			// Removes every entry of this id, one per icon key, through the iterator so the list
			// can be changed while walking it, and keeps its tree name for the rebuilt entries.
			for (Iterator<ValueNameIcon> it = nodeTypeLinkedList.iterator();it.hasNext();) {
				ValueNameIcon icon = it.next();
				if(icon.getValue()==resourceType.getId()){
					oldTypeTreeName.put(icon.getValue(), icon.getTypeTreeName());
					it.remove();
				}
			}
			ResourceType[] resouceTypes = new ResourceType[]{resourceType};
			this.initNodeIconByType(resouceTypes, nameIcons, oldTypeTreeName);
			this.nodeTypeLinkedList.addAll(nameIcons);
			// Adds only the new entries to the map: the "label" icon of this id is overwritten
			// when the rebuilt set has a "label" entry, and the earlier map value stays otherwise.
			initNodeToIconMap(nameIcons);
			// The logged cost is the elapsed time in milliseconds from startTime.
			logger.debug("refresh ValueNameIcon "+resourceType.getId()+" cost "+(System.currentTimeMillis() - startTime));
		} catch (Exception e) {
			logger.error("refresh ValueNameIcon failed", e);
		}
	}
	
	/**
	 * Unlike the node map, every link entry is put regardless of its icon key, so for an id with
	 * several keys the entry latest in list order sets the icon.
	 */
	private synchronized void initLinkToIconMap(){
		for(ValueNameIcon icon : linkTypeLinkedList){
			this.linkTypeToIconMap.put(icon.getValue(), icon.getTreeIcon());
		}
	}
	/**
	 * init type ,typeName, icon
	 */
	public void initSubnetTypeToValueNameIcon() {
		SubnetType subnetType = null;
		// Type 0 is the physical root and type 1 the logical root; if the parser returns null the
		// previous root icons stay in place.
		subnetType = ResourceParseManagerImpl.getInstance().getSubentType(ConstantType.PHYSICAL_ROOT_ID);
		if(subnetType != null){
			physicalRootDefaultIcon = new ValueNameIcon(subnetType.getId(),
					subnetType.getLabel(),
					subnetType.getTreeIcon(),subnetType.getMapIcon(),
					"",subnetType.getLabel(),"label");
			physicalRootIcon = physicalRootDefaultIcon;
		}
		subnetType = ResourceParseManagerImpl.getInstance().getSubentType(ConstantType.LOGICAL_ROOT_ID);
		if(subnetType != null){
			logicalRootDefaultIcon = new ValueNameIcon(subnetType.getId(),
					subnetType.getLabel(),
					subnetType.getTreeIcon(),subnetType.getMapIcon(),
					"",subnetType.getLabel(),"label");
			logicalRootIcon = logicalRootDefaultIcon;
		}
		
		
		// Subnet lists are rebuilt with no saved tree names, so each entry takes its type's
		// getTreePath.
		List<ValueNameIcon> nameIcons = new ArrayList<ValueNameIcon>();
		
		ResourceType[] resouceTypes = ResourceParseManagerImpl.getInstance().getAllSubnetTypes();
		this.allSubnetTypeLinkedList.clear();
		this.initNodeIconByType(resouceTypes, nameIcons, null);
		this.allSubnetTypeLinkedList.addAll(nameIcons);
		
		physicalSubnetTypeLinkedList.clear();
		// nameIcons is reused for each kind; clearing it after addAll keeps the previous kind's
		// entries out of the next list.
		nameIcons.clear();
		resouceTypes = ResourceParseManagerImpl.getInstance().getSubnetTypeByKind(IInnerSubnetType.PHYSICAL);//物理子网
		this.initNodeIconByType(resouceTypes, nameIcons, null);
		this.physicalSubnetTypeLinkedList.addAll(nameIcons);
		
		logicalSubnetTypeLinkedList.clear();
		nameIcons.clear();
		resouceTypes = ResourceParseManagerImpl.getInstance().getSubnetTypeByKind(IInnerSubnetType.LOGICAL);//逻辑子网
		this.initNodeIconByType(resouceTypes, nameIcons, null);
		this.logicalSubnetTypeLinkedList.addAll(nameIcons);
		
	}
	
	/**
	 * init type ,typeName, icon
	 */
	public void initLinkTypeToValueNameIcon() {
		List<ValueNameIcon> nameIcons = new ArrayList<ValueNameIcon>();
		
		Map<Integer, String> oldTypeTreeName = new HashMap<Integer, String>();
		for(ValueNameIcon icon:this.linkTypeLinkedList){
			oldTypeTreeName.put(icon.getValue(), icon.getTypeTreeName());
		}
		this.linkTypeLinkedList.clear();
		this.linkTypeToIconMap.clear();
		
		ResourceType[] resouceTypes = ResourceParseManagerImpl.getInstance().getAllLinkTypes();
		
		this.initNodeIconByType(resouceTypes, nameIcons, oldTypeTreeName);
		this.linkTypeLinkedList.addAll(nameIcons);
		initLinkToIconMap();
	}
	
	/**
	 * init alarm and containAlarm type
	 */
	public void initAlarmAndContainAlarmTypeToValueNameIcon() {
		// Contain-alarm states are built before alarm levels; each method clears and refills only
		// its own list.
		containAlarmToValueNameIcon();
		alarmToValueNameIcon();
	}

	/**
	 * 为每个类型的每个图标生成一个ValueNameIcon，加入nameIcons
	 * @param objectTypes 类型数组
	 * @param nameIcons 结果列表
	 * @param oldTypeTreeName 已有的类型树名称，可为null
	 */
	private void initNodeIconByType(ResourceType[] objectTypes, List<ValueNameIcon> nameIcons, Map<Integer, String> oldTypeTreeName) {
		// A null or empty array adds nothing, which leaves the caller's just-cleared list empty.
		if(objectTypes != null && objectTypes.length > 0){
			for(int i = 0; i < objectTypes.length; i++ ){
				// Every element must implement IInnerType; any other ResourceType throws
				// ClassCastException here, and the calling init method or the caller's catch
				// handles it.
				IInnerType typeImpl = (IInnerType)objectTypes[i];
				HashMap<String, Icon> treeIcons = typeImpl.getTreeIcons();
				HashMap<String, Icon> mapIcons = typeImpl.getMapIcons();
				String name;
				// One entry is made per tree-icon key; the map icon is looked up with the same key
				// and is null when the type has no map icon for it.
				for(Map.Entry<String, Icon> entry:treeIcons.entrySet()){
					String key = entry.getKey();
					name = typeImpl.getLabel();
					// For a key other than "label", a non-blank property with that key's name
					// replaces the label; e.g. a property value "Core" gives name "Core", while a
					// value of spaces keeps the label.
					if(!"label".equals(key)&&typeImpl.getProperty(key)!=null&&
							!typeImpl.getProperty(key).trim().equals("")){
						name = typeImpl.getProperty(key);
					}
					ValueNameIcon tempNameIcon = new ValueNameIcon(typeImpl.getId(),name,(ImageIcon)treeIcons.get(key),(ImageIcon)mapIcons.get(key),"",typeImpl.getLabel(),key);
					tempNameIcon.setParentType(typeImpl.getParentTypeID());
					tempNameIcon.setIsAllowCreateByClient(typeImpl.isAllowCreateByClient());
					tempNameIcon.setType_name(typeImpl.getName());
					tempNameIcon.setDefaultMapIcon(typeImpl.getMapIcon());
					tempNameIcon.setDefaultTreeIcon(typeImpl.getTreeIcon());
					
					// Only subnet types carry the hidden flag and only NE types the lock flag;
					// other IInnerType kinds set neither.
					if(typeImpl instanceof SubnetTypeImpl){
						tempNameIcon.setHidden(((SubnetTypeImpl) typeImpl).isHidden());
					}else if(typeImpl instanceof NETypeImpl){
						tempNameIcon.setClockType(((NETypeImpl) typeImpl).isLockNode() ); 
					}
					
					// A saved tree name for the id takes precedence over the type's current tree
					// path.
					if(oldTypeTreeName!=null&&oldTypeTreeName.containsKey(tempNameIcon.getValue()))
						tempNameIcon.setTypeTreeName(oldTypeTreeName.get(tempNameIcon.getValue()));
					else
						tempNameIcon.setTypeTreeName(typeImpl.getTreePath());
					nameIcons.add(tempNameIcon);
				}
			}
		}
	}

	/**
	 * init containAlarm type, typeValue, typeName, icon
	 */
	private void containAlarmToValueNameIcon() {
		// Each contain-alarm state becomes a single "label" entry with the state's image; a null
		// array leaves the list empty.
		containAlarmLinkedList.clear();
		ContainAlarmStateType[] containAlarmStateTypes = ResourceParseManagerImpl
				.getInstance().getAllContainAlarmStateTypes();
		if (containAlarmStateTypes != null) {
			ValueNameIcon valueNameIcon = null;
			for (int i = 0; i < containAlarmStateTypes.length; i++) {
				valueNameIcon = new ValueNameIcon(containAlarmStateTypes[i]
						.getId(), containAlarmStateTypes[i].getLabel(),
						containAlarmStateTypes[i].getLabel(), "label", containAlarmStateTypes[i]
								.getImageIcon());
				this.containAlarmLinkedList.add(valueNameIcon);
			}
		}
	}

	/**
	 * init alarm type, typeValue, typeName(synopsis)
	 */
	private void alarmToValueNameIcon() {
		// Alarm levels give one "label" entry each, built with the level's synopsis and no icon.
		alarmLinkedList.clear();
		AlarmLevel[] alarmLevels = ResourceParseManagerImpl
				.getInstance().getAlarmLevels();
		if (alarmLevels != null) {
			ValueNameIcon valueNameIcon = null;
			for (int i = 0; i < alarmLevels.length; i++) {
				valueNameIcon = new ValueNameIcon(alarmLevels[i]
						.getId(), alarmLevels[i].getLabel(),
						alarmLevels[i].getSynopsis(), alarmLevels[i].getLabel(),
						"label");
				this.alarmLinkedList.add(valueNameIcon);
			}
		}
	}

	public ValueNameIcon getPhysicalRootIcon() {
		return this.physicalRootIcon;
	}

	public ValueNameIcon[] getAllSubnetTypes() {
		return getAll(allSubnetTypeLinkedList);
	}

	public ValueNameIcon[] getAllPhysicalSubnetTypes() {
		return getAll(physicalSubnetTypeLinkedList);
	}
	public ValueNameIcon[] getAllLogicalSubnetTypes() {
		return getAll(logicalSubnetTypeLinkedList);
	}
	
	public synchronized ValueNameIcon[] getAllNodeTypes() {
		return getAll(nodeTypeLinkedList);
	}
	public ValueNameIcon[] getAllLinkTypes() {
		return getAll(linkTypeLinkedList);
	}
	
	public ValueNameIcon getContainAlarm(int containAlarmValue) {
		return get(containAlarmLinkedList, containAlarmValue);
	}

	public ValueNameIcon[] getAllContainAlarms() {
		return getAll(containAlarmLinkedList);
	}

	public ValueNameIcon[] getAllAlarms() {
		return getAll(alarmLinkedList);
	}
	
	public ValueNameIcon getLogicalRootIcon() {
		return this.logicalRootIcon;
	}
	public ValueNameIcon getPhysicalSubnetType(String typeName) {
		return get(physicalSubnetTypeLinkedList, typeName);
	}
	public ValueNameIcon getPhysicalSubnetType(int typeValue) {
		return get(physicalSubnetTypeLinkedList, typeValue);
	}
	public ValueNameIcon getLogicalSubnetType(String typeName) {
		return get(logicalSubnetTypeLinkedList, typeName);
	}
	public ValueNameIcon getLogicalSubnetType(int typeValue) {
		return get(logicalSubnetTypeLinkedList, typeValue);
	}
	
	public synchronized ValueNameIcon getNodeType(String typeName) {
		return get(nodeTypeLinkedList, typeName);
	}
	public synchronized ValueNameIcon getNodeType(int typeValue) {
		return get(nodeTypeLinkedList, typeValue);
	}
	
	public ValueNameIcon getSubnetType(int typeValue) {
		return get(allSubnetTypeLinkedList, typeValue);
	}
	
	public ValueNameIcon getLinkType(String typeName) {
		return get(linkTypeLinkedList, typeName);
	}
	public ValueNameIcon getLinkType(int typeValue) {
		return get(linkTypeLinkedList, typeValue);
	}
	public ValueNameIcon getAlarm(int alarmValue) {
		return get(alarmLinkedList, alarmValue);
	}
	
	/**
	 * The array is sized to the collection, so toArray fills it in place and returns no larger
	 * copy; the entries themselves are the cached objects, not copies.
	 */
	private ValueNameIcon[] getAll(Collection collection) {
		ValueNameIcon[] valueNameIcons = new ValueNameIcon[collection.size()];
		collection.toArray(valueNameIcons);
		return valueNameIcons;
	}
	/**
	 * Node and link lists hold several entries per id, one per icon key, so the first in list
	 * order is returned, which follows the HashMap iteration order of the type's icon keys rather
	 * than always the "label" one.
	 */
	private ValueNameIcon get(LinkedList<ValueNameIcon> collection, int value) {
		Iterator<ValueNameIcon> iterator = collection.iterator();
		ValueNameIcon valueNameIcon;
		while (iterator.hasNext()) {
			valueNameIcon = iterator.next();
			if (valueNameIcon.getValue() == value) {
				return valueNameIcon;
			}
		}
		return null;
	}
	
	
	//获取节点类型对应的图标
	public synchronized ImageIcon getNodeIconByType(int typeId){
		return this.nodeTypeToIconMap.get(typeId);
	}
	
	public synchronized ImageIcon getLinkIconByType(int typeId){
		return this.linkTypeToIconMap.get(typeId);
	}
	
	/**
	 * Matches on getName, which for keys other than "label" may be a property value instead of the
	 * type label, so a search by label can match any entry whose name equals it.
	 */
	private ValueNameIcon get(Collection<ValueNameIcon> collection, String name) {
		Iterator<ValueNameIcon> iterator = collection.iterator();
		ValueNameIcon valueNameIcon;
		while (iterator.hasNext()) {
			valueNameIcon = iterator.next();
			if (valueNameIcon.getName().equals(name)) {
				return valueNameIcon;
			}
		}
		return null;
	}
	
	/**
	 * After clear, the root getters return null and every lookup fails until the init methods run
	 * again.
	 */
	public void clear(){
		this.allSubnetTypeLinkedList.clear();
		this.physicalSubnetTypeLinkedList.clear();
		this.logicalSubnetTypeLinkedList.clear();
		this.nodeTypeLinkedList.clear();
		this.nodeTypeToIconMap.clear();
		this.linkTypeLinkedList.clear();
		this.linkTypeToIconMap.clear();
		this.alarmLinkedList.clear();
		this.containAlarmLinkedList.clear();
		
		
		this.physicalRootIcon = null;
		this.physicalRootDefaultIcon = null;
		this.logicalRootIcon = null;
		this.logicalRootDefaultIcon = null;
	}
}
