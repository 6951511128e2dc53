package com.beldatra.resource.client.innerinterface;

/**
 * Notified through listeners registered on IResouceInnerInterface; carries no detail about what
 * changed.
 */
public abstract interface IResourceEventListener {
    public abstract void typeChanged();
}
