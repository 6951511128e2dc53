package com.beldatra.external.dsf.base.rpc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the RPC layer's naming service: servers in this JVM bind their methods by name, and
 * a request reaches the method bound under its name.
 */
public class RpcNaming {
    private static final Map<String, RpcMethod> methods = new ConcurrentHashMap<String, RpcMethod>();

    public static RpcRequest createRequest(String methodName) {
        return new RpcRequest(methodName);
    }

    public static void bind(String methodName, RpcMethod method) {
        methods.put(methodName, method);
    }

    public static void unbind(String methodName) {
        methods.remove(methodName);
    }

    static RpcMethod lookup(String methodName) {
        return methods.get(methodName);
    }
}
