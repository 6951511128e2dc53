package com.beldatra.resource.client.innerimpl.util;

/**
 * Fixed type IDs that are returned as constants.
 */
public class TypeUtil {
    public static int getVirtualNeTypeID() {
        return 301;
    }

    public static int getOMCNeTypeID() {
        return 100000;
    }

    public static int getVirtualLinkTypeID() {
        return 10;
    }

    public static int getTopoSubnetTypeID() {
        return 250;
    }
}
