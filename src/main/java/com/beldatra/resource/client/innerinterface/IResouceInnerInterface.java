package com.beldatra.resource.client.innerinterface;

import com.beldatra.external.resource.client.basicType.LinkType;
import com.beldatra.external.resource.client.basicType.NEType;
import com.beldatra.external.resource.client.basicType.ResourceClientInterface;
import com.beldatra.external.resource.client.basicType.SubnetType;

import java.util.Collection;
import java.util.List;

/**
 * Internal resource client adding listener registration and type queries to the external
 * interface.
 */
public abstract interface IResouceInnerInterface extends ResourceClientInterface {
    public abstract List<Integer> getAllUnVisible();

    public abstract SubnetType[] getSubnetTypeByKind(int kindType);

    public abstract NEType[] getAllNeTypesExtends();

    public abstract NEType[] getAllNeDefaultTypesExtends();

    public abstract LinkType[] getAllLinkDefaultTypes();

    public abstract boolean isHideSubnet(int subnetTypeID);

    /**
     * Returns whether registration took effect.
     */
    public abstract boolean registerResourceEventListener(IResourceEventListener listener);

    public abstract boolean unRegisterResourceEventListener(IResourceEventListener listener);

    public abstract Collection<IResourceEventListener> getResourceEventListener();
}
