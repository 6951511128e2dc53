package com.beldatra.external.dsf.base.rpc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the RPC layer's table: a name, named columns and records in order.
 */
public class DataTable implements Iterable<DataRecord> {
    private final String name;

    private List<String> columns = new ArrayList<String>();

    private final List<DataRecord> records = new ArrayList<DataRecord>();

    public DataTable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setColumns(String[] columnNames) {
        columns = new ArrayList<String>(Arrays.asList(columnNames));
    }

    /**
     * The index of the column, or -1 when the table has none of that name.
     */
    public int getColumnIndex(String columnName) {
        return columns.indexOf(columnName);
    }

    int getColumnCount() {
        return columns.size();
    }

    public void add(DataRecord record) {
        records.add(record);
    }

    public int size() {
        return records.size();
    }

    @Override
    public Iterator<DataRecord> iterator() {
        return records.iterator();
    }
}
