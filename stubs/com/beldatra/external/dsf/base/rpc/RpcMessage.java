package com.beldatra.external.dsf.base.rpc;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an RPC message: named tables, int arrays and strings.
 */
public class RpcMessage {
    private final Map<String, Object> values = new HashMap<String, Object>();

    /**
     * Puts the table under its own name.
     */
    public void addTable(DataTable table) {
        values.put(table.getName(), table);
    }

    public void setIntArray(String name, int[] value) {
        values.put(name, value);
    }

    public void setString(String name, String value) {
        values.put(name, value);
    }

    public DataTable getTable(String name) {
        return (DataTable) values.get(name);
    }

    public int[] getIntArray(String name) {
        return (int[]) values.get(name);
    }

    public String getString(String name) {
        return (String) values.get(name);
    }
}
