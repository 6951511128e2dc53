/*
 * Exposes four fixed type IDs through static getters: the virtual NE, OMC NE, virtual link and
 * topology subnet IDs, all read from ConstantType.TypeID.
 */
package com.beldatra.resource.client.innerimpl.util;

import com.beldatra.resource.client.innerimpl.common.ConstantType;

public class TypeUtil {
    public static int getVirtualNeTypeID() {
        return ConstantType.TypeID.VIRTUAL_NODE_TYPE;
    }

    public static int getOMCNeTypeID() {
        return ConstantType.TypeID.OMC_TYPE;
    }

    public static int getVirtualLinkTypeID() {
        return ConstantType.TypeID.VIRTUAL_LINK_TYPE;
    }

    public static int getTopoSubnetTypeID() {
        return ConstantType.TypeID.TOPO_SUBNET_TYPE;
    }
}
