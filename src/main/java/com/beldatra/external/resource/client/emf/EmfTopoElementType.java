/*
 * Marks EMF topology element types as ObjectType and adds no members.
 */
package com.beldatra.external.resource.client.emf;

import com.beldatra.external.resource.client.basicType.ObjectType;

public interface  EmfTopoElementType extends ObjectType {

}
