/*
 * Holds string constants for the right-hand information in a topology element's popup menu,
 * grouped in a nested class.
 */
package com.beldatra.external.resource.client.basicType;

public class ConstantTypeExternal {


    /**
     * 拓扑图图元popupMenu右侧信息相关的常量
     */
    public static class PopupMenuRightInfo {
        public static final String POPUPMENU_RIGHTINFO = "popupMenuRightInfo";
        public static final String RELATION            = "relation";
    }

}
