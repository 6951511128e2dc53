package com.beldatra.external.dsf.base.rpc;

/**
 * Stand-in for the RPC layer's communication error, with its code (103: no server offers the
 * method).
 */
public class RpcError extends Exception {
    private static final long serialVersionUID = 1L;

    private final long errorCode;

    public RpcError(String message, long errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public long getErrorCode() {
        return errorCode;
    }
}
