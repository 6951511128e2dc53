/*
 * Joins ResourceType and SimpleObjectType for subnet types and adds no members.
 */
package com.beldatra.external.resource.client.basicType;

public interface SubnetType
    extends ResourceType,  SimpleObjectType {
}
