/*
 * Read side shared by the link, NE and subnet types: name, parent type ID, tree path, an integer
 * allow-create value, and three string-keyed maps of file names, map icons and tree icons.
 */
package com.beldatra.resource.client.innerinterface;

import com.beldatra.external.resource.client.basicType.ResourceType;

import java.util.HashMap;

import javax.swing.Icon;

public interface IInnerType extends ResourceType {
    String getName();

    int getParentTypeID();

    HashMap<String, String> getFileNames();

    HashMap<String, Icon> getMapIcons();

    HashMap<String, Icon> getTreeIcons();

    int isAllowCreateByClient();

    String getTreePath();
}
