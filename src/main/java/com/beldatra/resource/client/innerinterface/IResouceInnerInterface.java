/*
 * Extends the client resource interface with further lookups: IDs from getAllUnVisible, subnet
 * types filtered by kind, extended and default NE types, default link types and a per-ID hidden
 * check. It also keeps a registry of IResourceEventListener objects, whose register and unregister
 * calls report their outcome as a boolean.
 */
package com.beldatra.resource.client.innerinterface;

import com.beldatra.external.resource.client.basicType.LinkType;
import com.beldatra.external.resource.client.basicType.NEType;
import com.beldatra.external.resource.client.basicType.ResourceClientInterface;
import com.beldatra.external.resource.client.basicType.SubnetType;

import java.util.Collection;
import java.util.List;

public interface IResouceInnerInterface extends ResourceClientInterface {
    List<Integer> getAllUnVisible();

    SubnetType[] getSubnetTypeByKind(int kindType);

    NEType[] getAllNeTypesExtends();

    NEType[] getAllNeDefaultTypesExtends();

    LinkType[] getAllLinkDefaultTypes();

    boolean isHideSubnet(int subnetTypeID);

    boolean registerResourceEventListener(IResourceEventListener listener);

    boolean unRegisterResourceEventListener(IResourceEventListener listener);

    Collection<IResourceEventListener> getResourceEventListener();
}
