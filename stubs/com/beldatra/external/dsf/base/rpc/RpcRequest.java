package com.beldatra.external.dsf.base.rpc;

import com.beldatra.external.dsf.base.framework.AppError;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an RPC request: a method name with its arguments, invoked on the method bound in
 * RpcNaming.
 */
public class RpcRequest {
    /**
     * Code of the RpcError for a method that no server offers.
     */
    public static final long METHOD_NOT_FOUND = 103;

    private final String methodName;

    private final Map<String, Integer> arguments = new HashMap<String, Integer>();

    RpcRequest(String methodName) {
        this.methodName = methodName;
    }

    public void addArgument(String name, int value) {
        arguments.put(name, value);
    }

    public Integer getArgument(String name) {
        return arguments.get(name);
    }

    public RpcResponse invoke() throws AppError, RpcError {
        RpcMethod method = RpcNaming.lookup(methodName);
        if (method == null) {
            throw new RpcError("no server offers " + methodName, METHOD_NOT_FOUND);
        }
        return new RpcResponse(method.call(this));
    }
}
