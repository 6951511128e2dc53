/*
 * Joins ResourceType and SimpleObjectType for link types and adds no members.
 */
package com.beldatra.external.resource.client.basicType;

public interface LinkType
    extends ResourceType, SimpleObjectType {

}
