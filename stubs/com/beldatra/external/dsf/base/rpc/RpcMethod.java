package com.beldatra.external.dsf.base.rpc;

import com.beldatra.external.dsf.base.framework.AppError;

/**
 * Stand-in for a server's side of one RPC method: it answers a request with a message.
 */
public interface RpcMethod {
    RpcMessage call(RpcRequest request) throws AppError, RpcError;
}
