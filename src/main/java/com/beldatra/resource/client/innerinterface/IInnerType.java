package com.beldatra.resource.client.innerinterface;

import com.beldatra.external.resource.client.basicType.ResourceType;

import java.util.HashMap;

import javax.swing.Icon;

/**
 * Common read side of internal types; icon and file-name maps are keyed by String.
 */
public abstract interface IInnerType extends ResourceType {
    public abstract String getName();

    public abstract int getParentTypeID();

    public abstract HashMap<String, String> getFileNames();

    public abstract HashMap<String, Icon> getMapIcons();

    public abstract HashMap<String, Icon> getTreeIcons();

    public abstract int isAllowCreateByClient();

    public abstract String getTreePath();
}
