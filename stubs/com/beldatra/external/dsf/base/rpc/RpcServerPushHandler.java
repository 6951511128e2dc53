package com.beldatra.external.dsf.base.rpc;

/**
 * Stand-in for a client's handler of events that a server pushes.
 */
public interface RpcServerPushHandler {
    void handleServerPush(RpcEvent event);
}
