package com.beldatra.external.dsf.base.rpc;

/**
 * Stand-in for an event that a server pushes, carrying its message.
 */
public class RpcEvent {
    private final RpcMessage message;

    public RpcEvent(RpcMessage message) {
        this.message = message;
    }

    public RpcMessage getMessage() {
        return message;
    }
}
