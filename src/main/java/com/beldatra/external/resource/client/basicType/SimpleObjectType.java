/*
 * Narrows ObjectType to types identified by a single integer id.
 */
package com.beldatra.external.resource.client.basicType;

public interface SimpleObjectType
    extends ObjectType
{
    //获取对象类型
    public int getId();
}
