package com.beldatra.external.dsf.base.rpc;

/**
 * Stand-in for the RPC layer's security error: the caller may not call the method.
 */
public class RpcErrorSecurity extends RpcError {
    private static final long serialVersionUID = 1L;

    public RpcErrorSecurity(String message, long errorCode) {
        super(message, errorCode);
    }
}
