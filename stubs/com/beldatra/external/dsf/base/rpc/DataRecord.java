package com.beldatra.external.dsf.base.rpc;

import java.util.Arrays;

/**
 * Stand-in for one record of a DataTable: a value for each of the table's columns, read as text.
 */
public class DataRecord {
    private final DataTable table;

    private final Object[] values;

    public DataRecord(DataTable table) {
        this.table = table;
        this.values = new Object[table.getColumnCount()];
    }

    /**
     * The value as text, or null when it is unset or the column does not exist.
     */
    public String get(int index) {
        if (index < 0 || index >= values.length || values[index] == null) {
            return null;
        }
        return String.valueOf(values[index]);
    }

    public String get(String column) {
        return get(table.getColumnIndex(column));
    }

    public int getInt(int index) {
        return Integer.parseInt(get(index));
    }

    public int getInt(String column) {
        return getInt(table.getColumnIndex(column));
    }

    public void set(String column, Object value) {
        values[table.getColumnIndex(column)] = value;
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
