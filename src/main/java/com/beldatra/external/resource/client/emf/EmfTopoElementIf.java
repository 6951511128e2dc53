/*
 * Standalone element-type contract that repeats ObjectType's element-type codes with the same
 * values.
 */
package com.beldatra.external.resource.client.emf;

public interface EmfTopoElementIf
{
    public static final int TOPO_ELEMENT_TYPE_OBJECT =0;
    public static final int TOPO_ELEMENT_TYPE_NODE =1;
    public static final int TOPO_ELEMENT_TYPE_SUBMAP =2;
    public static final int TOPO_ELEMENT_TYPE_LINK =3;
    public static final int TOPO_ELEMENT_TYPE_VIEW =4;
    public int getElementType();
}
