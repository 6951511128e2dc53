package com.beldatra.external.dsf.base.rpc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the RPC layer's server push: clients add handlers by event type, and each event a
 * server pushes goes to the handlers of its type, in the pushing thread.
 */
public class RpcServerPush {
    private static final Map<String, List<RpcServerPushHandler>> handlers =
            new ConcurrentHashMap<String, List<RpcServerPushHandler>>();

    public static void addHandler(String eventType, RpcServerPushHandler handler) {
        handlers.computeIfAbsent(eventType, type -> new CopyOnWriteArrayList<RpcServerPushHandler>()).add(handler);
    }

    public static void removeHandler(RpcServerPushHandler handler) {
        for (List<RpcServerPushHandler> typeHandlers : handlers.values()) {
            typeHandlers.remove(handler);
        }
    }

    public static void push(String eventType, RpcMessage message) {
        RpcEvent event = new RpcEvent(message);
        for (RpcServerPushHandler handler : handlers.getOrDefault(eventType, new ArrayList<RpcServerPushHandler>())) {
            handler.handleServerPush(event);
        }
    }
}
