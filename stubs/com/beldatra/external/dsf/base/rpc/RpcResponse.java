package com.beldatra.external.dsf.base.rpc;

/**
 * Stand-in for an RPC reply, holding the server's message.
 */
public class RpcResponse {
    private final RpcMessage message;

    RpcResponse(RpcMessage message) {
        this.message = message;
    }

    public RpcMessage getMessage() {
        return message;
    }
}
