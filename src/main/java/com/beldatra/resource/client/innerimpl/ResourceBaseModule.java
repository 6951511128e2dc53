/*
 * Resource module that loads parsed resource data when built and answers queries about alarm
 * levels, link types, NE types, subnet types and icons. The constructor calls init, which
 * initializes the ResourceParseManagerImpl singleton and publishes this object through
 * ResourceClientUtil before the module registers itself. Most query methods forward straight to
 * the ResourceParseManagerImpl, SerialIconManagerImpl or ResourceXmlManagerImpl singletons and
 * keep no data of their own. stop() withdraws the published interface, clears each of those stores
 * and drops the listener list. Resource event listeners are held in a synchronized list, and
 * callers only ever get copies of it.
 */
package com.beldatra.resource.client.innerimpl;

import com.beldatra.external.resource.client.basicType.AlarmLevel;
import com.beldatra.external.resource.client.basicType.ContainAlarmStateType;
import com.beldatra.external.resource.client.basicType.LinkType;
import com.beldatra.external.resource.client.basicType.NEType;
import com.beldatra.external.resource.client.basicType.ResourceClientUtil;
import com.beldatra.external.resource.client.basicType.SubnetType;
import com.beldatra.external.resource.client.basicType.ValueNameIconInterface;
import com.beldatra.iview.framework.modulemanagement.BaseModule;
import com.beldatra.iview.framework.modulemanagement.ModuleManagementException;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.iview.framework.pluginmanagement.Plugin;
import com.beldatra.iview.framework.util.FrameworkCommandProcessor;
import com.beldatra.iview.util.log.IviewLogger;
import com.beldatra.resource.client.innerimpl.common.ConstantType;
import com.beldatra.resource.client.innerimpl.common.ResourceClientException;
import com.beldatra.resource.client.innerimpl.data.ResourceParseManagerImpl;
import com.beldatra.resource.client.innerimpl.data.ResourceXmlManagerImpl;
import com.beldatra.resource.client.innerimpl.data.SerialIconManagerImpl;
import com.beldatra.resource.client.innerimpl.data.UnVisibleNeTypeManager;
import com.beldatra.resource.client.innerimpl.data.ValueNameIconImpl;
import com.beldatra.resource.client.innerimpl.data.ValueNameIconManager;
import com.beldatra.resource.client.innerimpl.util.ResourceUtil;
import com.beldatra.resource.client.innerinterface.IResouceInnerInterface;
import com.beldatra.resource.client.innerinterface.IResourceEventListener;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.omg.CORBA.ORB;

/**
 * Resource module: exposes the parsed resource data through the resource interface
 */
public class ResourceBaseModule extends BaseModule implements
		IResouceInnerInterface {

	/**
	 * Log lines from this module go under the ResourceLog.RESOURCE_LOG category.
	 */
	private static final IviewLogger logger = 
		IviewLogger.getLogger( ResourceBaseModule.class, ResourceLog.RESOURCE_LOG );
	
	// 自定义的值域、图标名称接口实现
	private ValueNameIconInterface valueNameIconImpl = new ValueNameIconImpl();
	// 资源事件监听器列表
	private List<IResourceEventListener> resourceEventListener_ = Collections.synchronizedList(new LinkedList<IResourceEventListener>());
	
	/**
	 * 构造函数
	 * 
	 * @param manager
	 * @param corbaOrb
	 * @param id
	 * @param name
	 * @throws ModuleManagementException
	 */
	public ResourceBaseModule(ModuleManager manager, ORB corbaOrb, String id,
			String name) throws ModuleManagementException {
		
		super(manager, corbaOrb, id, name);

		// Order matters: the base module is built first, then the data is loaded and the interface
		// is published, and only then is the module registered.
		init();

		// 注册本模块
		register(this);
	}

	/**
	 * 获取模块名称
	 */
	public String getModuleName() {
		// Fixed name that does not depend on the id or name given to the constructor.
		return "resource";
	}

	/**
	 * 初始化
	 */
	private void init() {
		logger.debug("resource modelInit start");
		
		// A failed load is logged. When the framework is set to exit while loading, init returns
		// early and never publishes this object through ResourceClientUtil. Otherwise the
		// interface is published even though no data was loaded.
		try {
            ResourceParseManagerImpl.getInstance().initialize();
        } catch ( ResourceClientException e ) {
            logger.error( "resource modelInit failure....", e );
            if (FrameworkCommandProcessor.getInstance().isExitWhileLoading()) {
                return;
            }
        }

		// 注册接口
		ResourceClientUtil.getInstance().setInterface(this);

		logger.debug("resource modelInit end");
	}

	/**
	 * 停止
	 */
	public void stop() {
		logger.debug("resource modelStop");

		// The interface is withdrawn before any of the stores below are cleared.
		ResourceClientUtil.getInstance().setInterface(null);
		
		// 清空数据
		ResourceXmlManagerImpl.getInstance().clear();
		SerialIconManagerImpl.clear();
		UnVisibleNeTypeManager.clear();
		ResourceParseManagerImpl.getInstance().clear();
		ValueNameIconManager.getInstance().clear();
		// The null check lets stop() run twice without failing. Once the field is null, register
		// and unregister hit a NullPointerException inside their try blocks and return false, and
		// getResourceEventListener returns null.
		if (resourceEventListener_ != null) {
			resourceEventListener_.clear();
			resourceEventListener_ = null;
		}
		logger.debug("resource modelStop success");
	}

	/**
	 * get AlarmLevels info
	 * 
	 * @return AlarmLevels
	 */
	public AlarmLevel[] getAlarmLevels() {
		return ResourceParseManagerImpl.getInstance().getAlarmLevels();
	}

	/**
	 * get AllLinktypeName info
	 * 
	 * @return AllLinktypeName
	 */
	public LinkType[] getAllLinkTypes() {
		return ResourceParseManagerImpl.getInstance().getAllLinkTypes();
	}

	/**
	 * get AllNetype info
	 * 
	 * @return AllNetype
	 */
	public NEType[] getAllNETypes() {
		return ResourceParseManagerImpl.getInstance().getAllNETypes();
	}

	@Override
	public NEType[] getAllNeTypesNotFilter() {
		// A null collection gives a null array, not an empty one, so callers must check for null.
		Collection<NEType> allType = ResourceParseManagerImpl.getInstance().getAllNeTypesNotFilter();
		if (allType != null) {
			return allType.toArray(new NEType[0]);
		} else {
			return null;
		}
	}
	
	/**
	 * get AllSubnettype info
	 * 
	 * @return AllSubnettype
	 */
	public SubnetType[] getAllSubnetTypes() {
		return ResourceParseManagerImpl.getInstance().getAllSubnetTypes();
	}

	/**
	 * get ICON info
	 * 
	 * @return ICON
	 */
	public Icon getIcon(String iconpath) {

		return SerialIconManagerImpl.getInstance().getIcon(iconpath);
	}

	/**
	 * get LinkType info
	 * 
	 * @return LinkType
	 */
	public LinkType getLinkType(int id) {

		return ResourceParseManagerImpl.getInstance().getLinkType(id);
	}

	/**
	 * get Netype info
	 * 
	 * @return Netype
	 */
	public NEType getNEType(int id) {

		return ResourceParseManagerImpl.getInstance().getNEType(id);
	}

	/**
	 * get NodeIcon info
	 * 
	 * @return NodeIcon
	 */
	public ImageIcon getNodeIconFromResource(int type, String alarmstatetext) {

		return ResourceParseManagerImpl.getInstance().getNodeIconFromResource(
				type, alarmstatetext);
	}

	/**
	 * get Subnetype info
	 * 
	 * @return Subnetype
	 */
	public SubnetType getSubentType(int id) {

		return ResourceParseManagerImpl.getInstance().getSubentType(id);
	}

	@Override
	public AlarmLevel getAlarmLevelInfo(int id) {
		return ResourceParseManagerImpl.getInstance().getAlarmLevlelInfo(id);
	}

	@Override
	public ContainAlarmStateType getContainAlarm(int id) {
		return ResourceParseManagerImpl.getInstance().getContainAlarm(id);
	}

	@Override
	public SubnetType getPhysicalRoot() {
		// The physical root is the subnet type stored under ConstantType.PHYSICAL_ROOT_ID.
		return ResourceParseManagerImpl.getInstance().getSubentType(ConstantType.PHYSICAL_ROOT_ID);
	}

	@Override
	public HashMap<Integer, AlarmLevel> getAllAlarmLevel() {
		return ResourceParseManagerImpl.getInstance()
				.getAllAlarmLevel();
	}

	@Override
	public LinkType[] getAllLinkDefaultTypes() {
		// Returns the same array source as getAllLinkTypes. No separate default set is looked up.
		return ResourceParseManagerImpl.getInstance().getAllLinkTypes();
	}

	@Override
	public NEType[] getAllNeDefaultTypesExtends() {
		// Same result as getAllNETypes, which is the filtered list, unlike getAllNeTypesNotFilter.
		return getAllNETypes();
	}

	@Override
	public NEType[] getAllNeTypesExtends() {
		// Also just forwards to getAllNETypes.
		return getAllNETypes();
	}

	@Override
	public List<Integer> getAllUnVisible() {
		return ResourceParseManagerImpl.getInstance().getAllUnVisible();
	}

	@Override
	public ContainAlarmStateType[] getAllContainAlarmStateTypes() {
		return ResourceParseManagerImpl.getInstance()
				.getAllContainAlarmStateTypes();
	}

	@Override
	public int getOMCNeTypeID() {
		// This is a constant, not a lookup, so it does not depend on whether init loaded any data.
		return ConstantType.TypeID.OMC_TYPE;
	}

	@Override
	public void writeBack() {
		ResourceXmlManagerImpl.getInstance().writeBack();
	}

	@Override
	public AlarmLevel[] getAllDefaultAlarmLevels() {
		return ResourceParseManagerImpl.getInstance()
				.getAllDefaultAlarmLevels();
	}

	@Override
	public ImageIcon getNodeImageIconWidthTypeAndLabel(int type, String label) {
		// The label is passed to getNodeIconFromResource as the alarm state text.
		return getNodeIconFromResource(type, label);
	}

	@Override
	public Set<Integer> getNoMangerTypeIds() {
		return ResourceParseManagerImpl.getInstance().getNoMangerTypeIds();
	}

    /**
     * 获取资源模块信息
     * 
     * @return {@link Plugin} 资源插件信息
     */
    public static Plugin getResouceModulePlugin() {
        // Static, so it can be called without a module instance.
        return ResourceUtil.getInstance().getResouceModulePlugin();
    }

	@Override
	public SubnetType[] getSubnetTypeByKind(int kind) {
		return ResourceParseManagerImpl.getInstance().getSubnetTypeByKind(kind);
	}

	@Override
	public ValueNameIconInterface getValueNameIconInterface() {
		// Every call returns the same instance, which is created when the field is set up.
		return valueNameIconImpl;
	}

    @Override
    public int getDevTypeIDByTypeID( int typeID ) throws NumberFormatException {
        return ResourceParseManagerImpl.getInstance().getDevTypeIDByTypeID( typeID );
    }
	
    @Override
    public int getNeTypeByDevTypeAndDevVersionID( int iDevTypeID, int iDevVersionID ) throws NumberFormatException {
        // Forwards to getTypeIDByDevTypeAndVersionID, which takes both the device type and the
        // version id.
        return ResourceParseManagerImpl.getInstance().getTypeIDByDevTypeAndVersionID( iDevTypeID, iDevVersionID );
    }

    @Override
    public int getVersionTypeIDByTypeID( int typeID ) throws NumberFormatException {
        return ResourceParseManagerImpl.getInstance().getVersionTypeIDByTypeID( typeID );
    }

    @Override
    public boolean isHideSubnet(int typeId) {
        return ResourceParseManagerImpl.getInstance().isHideSn(typeId);
    }

	@Override
	public boolean registerResourceEventListener(IResourceEventListener listen) {
		logger.trace("regist start ,listen : " + listen );
		boolean result = false;
		try {
			// A list add accepts duplicates, so a listener registered twice is stored twice, and a
			// single unregister removes only one of those entries.
			result = this.resourceEventListener_.add(listen);
			logger.trace("regist end ,listen : " + listen );
		} catch (Exception e) {
			logger.error("regist listen : " + listen + " is failed." );
		}
		return result;
	}

	@Override
	public boolean unRegisterResourceEventListener(
			IResourceEventListener listen) {
		logger.trace("unregist start, listen : " + listen );
		boolean result = false;
		try {
			// Removes only the first matching entry, and returns false if the listener was not
			// registered.
			result = this.resourceEventListener_.remove(listen);
			logger.trace("unregist end, listen : " + listen );
		} catch (Exception e) {
			logger.error("unregist listen : " + listen + " is failed." );
		}
		return result;
	}

	@Override
	public Collection<IResourceEventListener> getResourceEventListener() {
		// The field is read once into a local, so a stop() that sets it to null between the check
		// and the copy cannot cause a NullPointerException. Callers get a new LinkedList, so
		// changes they make do not touch the registered set.
		List<IResourceEventListener> listeners = resourceEventListener_;
		if (listeners != null) {
			return new LinkedList<IResourceEventListener>(listeners);
		} else {
			return null;
		}
	}
	
}
