package com.beldatra.eam.ds;

import com.beldatra.external.dsf.base.rpc.DataRecord;
import com.beldatra.external.dsf.base.rpc.DataTable;
import com.beldatra.external.dsf.base.rpc.RpcMessage;
import com.beldatra.external.dsf.base.rpc.RpcNaming;
import com.beldatra.external.dsf.base.rpc.RpcServerPush;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the EAM data server (DS): it answers the eam.ds calls that the resource module
 * makes from the rows of a plain data file, and pushes its type events. One row a line, fields
 * parted by '|', '#' starting a comment:
 * <pre>
 * SubnetType|type_id|parent_typeid|feature_name|feature_value   (NeType and LinkType alike)
 * FilterNeTypeID|type_id                    an NE type that clients filter out
 * MXUTYPEIDS|type_id                        an unmanaged type id
 * DS_INFO|method|TYPE|ID|SCENE|STACK        added to the reply of that method
 * FAILED_INFO|method|ID|ERROR_CODE|ERROR_SOURCE
 * </pre>
 */
public class DataServer {
    private static final String[] TYPE_COLUMNS = {"type_id", "parent_typeid", "feature_name", "feature_value"};

    private static final String[] ID_COLUMNS = {"type_id"};

    private static final Map<String, String> KIND_OF_OBJTYPE = Map.of("NE", "NeType", "SUBNET", "SubnetType", "LINK", "LinkType");

    private final List<String[]> rows = new CopyOnWriteArrayList<String[]>();

    public void load(Reader reader) throws IOException {
        rows.addAll(parse(reader));
    }

    /**
     * Binds the eam.ds calls.
     */
    public void start() {
        RpcNaming.bind("eam.ds.getAllSubnetTypes", request -> reply("eam.ds.getAllSubnetTypes",
                table("SubnetType", rows, TYPE_COLUMNS, "SubnetType")));
        RpcNaming.bind("eam.ds.getAllLinkTypes", request -> reply("eam.ds.getAllLinkTypes",
                table("LinkType", rows, TYPE_COLUMNS, "LinkType")));
        RpcNaming.bind("eam.ds.getAllNeTypesNotFilter", request -> {
            RpcMessage message = reply("eam.ds.getAllNeTypesNotFilter",
                    table("ALLNETYPENOTFILTER", rows, TYPE_COLUMNS, "NeType"));
            if (Integer.valueOf(1).equals(request.getArgument("filterNeTypeID"))) {
                message.addTable(table("FilterNeTypeID", rows, ID_COLUMNS, "FilterNeTypeID"));
            }
            return message;
        });
        RpcNaming.bind("eam.ds.prv.getNoManagedSubnetTypeIds", request -> {
            RpcMessage message = reply("eam.ds.prv.getNoManagedSubnetTypeIds");
            DataTable ids = table("MXUTYPEIDS", rows, ID_COLUMNS, "MXUTYPEIDS");
            int[] values = new int[ids.size()];
            int i = 0;
            for (DataRecord record : ids) {
                values[i++] = record.getInt(0);
            }
            message.setIntArray("MXUTYPEIDS", values);
            return message;
        });
    }

    public void stop() {
        for (String method : new String[] {"eam.ds.getAllSubnetTypes", "eam.ds.getAllLinkTypes",
                "eam.ds.getAllNeTypesNotFilter", "eam.ds.prv.getNoManagedSubnetTypeIds"}) {
            RpcNaming.unbind(method);
        }
    }

    /**
     * Adds the rows of a new type and pushes eam.ds.create_type for it: objtype NE, SUBNET or
     * LINK, its rows in the table "type", and for NE its FilterNeTypeID rows in "FilterNeType".
     */
    public void createType(String objtype, String rowsText) throws IOException {
        List<String[]> added = parse(new StringReader(rowsText));
        rows.addAll(added);
        RpcMessage message = event("eam.ds.create_type");
        message.setString("objtype", objtype);
        message.addTable(table("type", added, TYPE_COLUMNS, KIND_OF_OBJTYPE.get(objtype)));
        if ("NE".equals(objtype)) {
            message.addTable(table("FilterNeType", added, ID_COLUMNS, "FilterNeTypeID"));
        }
        RpcServerPush.push("eam.ds.event", message);
    }

    /**
     * Replaces the NeType rows of each type the given rows name, and pushes eam.ds.update_ne.
     */
    public void updateNe(String rowsText) throws IOException {
        List<String[]> changed = parse(new StringReader(rowsText));
        for (String[] row : changed) {
            rows.removeIf(old -> old[0].equals("NeType") && old[1].equals(row[1]));
        }
        rows.addAll(changed);
        RpcServerPush.push("eam.ds.event", event("eam.ds.update_ne"));
    }

    private RpcMessage event(String eventType) {
        RpcMessage message = new RpcMessage();
        message.setString("eventtype", eventType);
        return message;
    }

    private RpcMessage reply(String method, DataTable... tables) {
        RpcMessage message = new RpcMessage();
        message.addTable(table("DS_INFO", rows, new String[] {"TYPE", "ID", "SCENE", "STACK"}, "DS_INFO", method));
        message.addTable(table("FAILED_INFO", rows, new String[] {"ID", "ERROR_CODE", "ERROR_SOURCE"}, "FAILED_INFO", method));
        for (DataTable table : tables) {
            message.addTable(table);
        }
        return message;
    }

    /**
     * A table of the rows that start with the given leading fields, the fields after them filling
     * the columns.
     */
    private static DataTable table(String name, List<String[]> source, String[] columns, String... leading) {
        DataTable table = new DataTable(name);
        table.setColumns(columns);
        for (String[] row : source) {
            if (row.length == leading.length + columns.length
                    && Arrays.equals(Arrays.copyOf(row, leading.length), leading)) {
                DataRecord record = new DataRecord(table);
                for (int i = 0; i < columns.length; i++) {
                    record.set(columns[i], row[leading.length + i]);
                }
                table.add(record);
            }
        }
        return table;
    }

    private static List<String[]> parse(Reader reader) throws IOException {
        List<String[]> parsed = new ArrayList<String[]>();
        BufferedReader lines = new BufferedReader(reader);
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            if (!line.isBlank() && !line.startsWith("#")) {
                parsed.add(line.trim().split("\\|", -1));
            }
        }
        return parsed;
    }
}
