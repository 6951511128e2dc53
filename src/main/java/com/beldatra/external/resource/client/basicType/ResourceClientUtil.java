/*
 * Process-wide holder for the ResourceClientInterface implementation. The instance is created
 * eagerly and carries one reference: setInterface replaces it and getResouceClientInterface
 * returns it, and it stays null until something sets it.
 */
package com.beldatra.external.resource.client.basicType;

import com.beldatra.iview.util.log.IviewLogger;

public class ResourceClientUtil {
    private static final IviewLogger logger = IviewLogger.getLogger(ResourceClientUtil.class, "EAM");
    private static ResourceClientUtil instance =
        new ResourceClientUtil();
    private ResourceClientInterface resouceClientInterface=null;

    public static ResourceClientUtil getInstance() {
        return instance;
    }
    
    public ResourceClientInterface getResouceClientInterface(){
    	return resouceClientInterface;
    }

    public void setInterface(ResourceClientInterface resouceClientInterface){  
    	// Logs every registration, including a null argument, before replacing the previous
    	// reference.
    	logger.error("ResourceClientInterface add :"+resouceClientInterface);
    	this.resouceClientInterface = resouceClientInterface;
    }


}
