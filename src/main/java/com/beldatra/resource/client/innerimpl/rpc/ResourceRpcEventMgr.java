/*
 * Receives server-pushed type-change events for the resource client and applies them to the local
 * type caches held by ResourceParseManagerImpl. One eagerly created instance registers itself with
 * RpcServerPush for the eam.ds.event channel in open and unregisters in close; a flag makes
 * repeated calls to either do nothing. Each pushed message is dispatched by its eventtype field:
 * new dynamic NE, subnet or link types are added, or NE types are reloaded. After either kind of
 * event, every registered IResourceEventListener is told that types changed.
 */
package com.beldatra.resource.client.innerimpl.rpc;

import com.beldatra.external.dsf.base.rpc.DataTable;
import com.beldatra.external.dsf.base.rpc.RpcEvent;
import com.beldatra.external.dsf.base.rpc.RpcMessage;
import com.beldatra.external.dsf.base.rpc.RpcServerPush;
import com.beldatra.external.dsf.base.rpc.RpcServerPushHandler;
import com.beldatra.external.resource.client.basicType.ResourceClientUtil;
import com.beldatra.iview.util.log.IviewLogger;
import com.beldatra.resource.client.innerimpl.ResourceBaseModule;
import com.beldatra.resource.client.innerimpl.data.ResourceParseManagerImpl;
import com.beldatra.resource.client.innerinterface.IResourceEventListener;

import java.util.Collection;

public final class ResourceRpcEventMgr implements RpcServerPushHandler {
    private static final IviewLogger logger = IviewLogger.getLogger(ResourceRpcEventMgr.class, "EAM");
    /**
     * Created at class load; the private constructor keeps this the only instance, so open and
     * close always act on the same registration.
     */
    private static ResourceRpcEventMgr instance = new ResourceRpcEventMgr();

    private boolean hasOpen = false;
    private static final String EVENT_TYPE = "eam.ds.event";
    private static final String REFRESH_NE_TYPE = "eam.ds.update_ne";
    private static final String EVENT_TYPE_NAME = "eventtype";
	private static final String ADD_DYNAMIC_TYPE = "eam.ds.create_type";

    
    private ResourceRpcEventMgr() {
    	
    }
    
    public static ResourceRpcEventMgr getInstance() {
        return instance;
    }

    /**
     * Open server push handle
     */
    public void open() {
        if (!hasOpen) {
            logger.debug("(Eam|RpcReceiverEventMgr)opened.");

            // Add event push handle to support ds requests
            RpcServerPush.addHandler(EVENT_TYPE, this);

            hasOpen = true;
        }
    }

    /**
     * Close the server push processing or not
     */
    public void close() {
        if (hasOpen) {
            logger.debug("(Eam|RpcReceiverEventMgr)closed.");

            // Remove the event push processor to support ds callback
            RpcServerPush.removeHandler(this);

            hasOpen = false;
        }
    }

    /**
     * Event information push processing
     *
     * @param event RpcEvent
     */
    public void handleServerPush(RpcEvent event) {
        try {
            RpcMessage msg = event.getMessage();

            String eventType = msg.getString(EVENT_TYPE_NAME);
            logger.debug("event type : " + eventType);

            // Event types other than these two are ignored, with no cache change and no listener
            // notification.
            if (eventType.equals(ADD_DYNAMIC_TYPE)){
            	addDynamicType(msg);
            }
			else if (eventType.equals(REFRESH_NE_TYPE)){
				ResourceParseManagerImpl.getInstance().refreshNeTypes();
			}
            
            // Notification comes after the cache update, so listeners that read types see the new
            // state.
            if (ADD_DYNAMIC_TYPE.equals(eventType) || REFRESH_NE_TYPE.equals(eventType))
            	sendTypeChangedEvent();
            	
        } catch (Exception e) {
            // Any exception, including one from a null event type reaching equals, is logged here
            // and not passed back to RpcServerPush.
            logger.error("process modify attribute error", e);
        }
    }

	private void addDynamicType(RpcMessage msg) {
		String type = msg.getString("objtype");
		logger.debug("type = " + type);
		
		DataTable table = msg.getTable("type");
		
		// objtype is trimmed before matching. NE additions also carry a FilterNeType table, and
		// values other than NE, SUBNET or LINK are dropped.
		if (type.trim().equals("NE")){
			
			DataTable filterTable = msg.getTable("FilterNeType");
			ResourceParseManagerImpl.getInstance().addDynamicNeType(table, filterTable);
		}
		else if (type.trim().equals("SUBNET")){
			ResourceParseManagerImpl.getInstance().addDynamicSubnetType(table);
		}
		else if (type.trim().equals("LINK")){
			ResourceParseManagerImpl.getInstance().addDynamicLinkType(table);
		}
	}

	private void sendTypeChangedEvent() {
		// Assumes the registered client interface is a ResourceBaseModule, since only that type
		// exposes the listener collection.
		ResourceBaseModule resourceInterface = (ResourceBaseModule)ResourceClientUtil.getInstance().getResouceClientInterface();
		Collection<IResourceEventListener> listen = resourceInterface.getResourceEventListener();
		
		// Each listener call has its own try, so one failing listener neither stops the others nor
		// reaches handleServerPush.
		if (listen != null && !listen.isEmpty())
		for (IResourceEventListener resourceEventListener : listen) {
			try{
				logger.debug("send type change event to "
						+ resourceEventListener);
				resourceEventListener.typeChanged();
			}catch(Exception e){
				logger.error("", e);
			}
		}
	}

}
