/*
 * The single callback takes no argument, so it signals only that a change happened, not which type
 * changed.
 */
package com.beldatra.resource.client.innerinterface;

public interface IResourceEventListener {
    void typeChanged();
}
