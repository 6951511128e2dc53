/*
 * Common contract for topology element types: an element-type code from the constants below, a
 * string key, a tree path and a display name.
 */
package com.beldatra.external.resource.client.basicType;

public interface ObjectType
{
    //拓扑元素类型ID：ElementType
    public static final int TOPO_ELEMENT_TYPE_OBJECT =0;
    public static final int TOPO_ELEMENT_TYPE_NODE =1;
    public static final int TOPO_ELEMENT_TYPE_SUBMAP =2;
    public static final int TOPO_ELEMENT_TYPE_LINK =3;
    public static final int TOPO_ELEMENT_TYPE_VIEW =4;

    /**
     * Separator between the parts of a type key or tree path; for example, EmfTopoSimpleSubmapType
     * builds the key 2.$.5 for submap id 5.
     */
    public final static String SEPARATOR = ".$.";

    public int getElementType();

    public String getTypeKey();

    /**
     * 获取 树的　分层结构
     * @return 如 型号.$.版本号   形如 "1.$.2"
     */

    public String getTreePath();

    /**
     * 获取类型名称
     */
    public String getTypeName();

}
