/*
 * Checks how MessageUtil turns DS result codes and error tables into texts. It covers plain codes,
 * communication codes, DS_INFO and FAILED_INFO tables, and tables that pair ids with descriptions.
 * The tables are built in memory by the table helper, so no server runs.
 */
package com.beldatra.resource.client.innerimpl.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.beldatra.external.dsf.base.rpc.DataRecord;
import com.beldatra.external.dsf.base.rpc.DataTable;

import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

/**
 * The texts of DS result codes and error tables, from the InfoRes bundle.
 */
public class MessageUtilTest {
    private static final String NO_OBJECT = "The object does not exist.";

    private static final String NO_DATABASE = "The data server cannot connect to the database.";

    private final MessageUtil messages = MessageUtil.getInstance();

    /**
     * Sets each record's values by column position, so every row needs at least as many entries as
     * there are columns. A null entry leaves that value unset.
     */
    private static DataTable table(String name, String[] columns, Object[]... rows) {
        DataTable table = new DataTable(name);
        table.setColumns(columns);
        for (Object[] row : rows) {
            DataRecord record = new DataRecord(table);
            for (int i = 0; i < columns.length; i++) {
                record.set(columns[i], row[i]);
            }
            table.add(record);
        }
        return table;
    }

    @Test
    public void errorCodesGiveTheirTextsAndAnUnknownCodeTheServerError() {
        // Code 0 gives no text.
        assertNull(messages.processErrorCode(0, ""));
        assertEquals(NO_DATABASE, messages.processErrorCode(80004, ""));
        // The second argument is put into the text of code 80018.
        assertEquals("You have no right to create subnets under Region.", messages.processErrorCode(80018, "Region"));
        assertEquals("The type does not exist.", messages.processErrorCode(10101, ""));
        // An unknown code falls back to the general server failure text.
        assertEquals("The server failed.", messages.processErrorCode(12345, ""));
        assertEquals("Communication with the data server failed.", messages.processCommunicateErrorCode(103));
    }

    @Test
    public void dsInfoGivesTheTextOfItsFirstErrorRow() {
        String[] columns = {"TYPE", "ID", "SCENE", "STACK"};
        // The INFO row and the second ERROR row are passed over. Only the first ERROR row, code
        // 80008, gives the text.
        assertEquals(NO_OBJECT, messages.processDSInfo(table("DS_INFO", columns, new Object[] {"INFO", 80004, "a", null},
                new Object[] {"ERROR", 80008, "b", "s"}, new Object[] {"ERROR", 80004, "c", "s"}), "C", "m", ""));
        // Without an ERROR row there is no text.
        assertNull(messages.processDSInfo(table("DS_INFO", columns, new Object[] {"INFO", 80004, "a", ""}), "C", "m", ""));
    }

    @Test
    public void failedInfoRowsGiveTheTextsOfTheirErrorCodes() {
        String[] columns = {"ID", "ERROR_CODE", "ERROR_SOURCE"};
        DataTable failed = table("FAILED_INFO", columns, new Object[] {7, 80008, "db"}, new Object[] {null, 80004, "db"});
        // There is one text per row, in order. The second row has a null ID and gets null, though
        // its code 80004 has a text elsewhere.
        assertArrayEquals(new String[] {NO_OBJECT, null}, messages.processFailInfo(failed, "C", "m", ""));
        // A table not named FAILED_INFO gives null.
        assertNull(messages.processFailInfo(table("OTHER", columns, new Object[] {7, 80008, "db"}), "C", "m", ""));
        Map<?, ?> byId = messages.processFailInfoForDelete(failed, "C", "m", "");
        // The map keys are the IDs as text, and the row with a null ID is left out.
        assertEquals(Map.of("7", NO_OBJECT), byId);
    }

    @Test
    public void resultTablesPairEachIdWithItsText() {
        Iterator<DataRecord> results = messages.processDsInfoForTable("RESULT", "",
                table("IN", new String[] {"ID"}, new Object[] {0}, new Object[] {80004})).iterator();
        DataRecord success = results.next();
        assertEquals(0, success.getInt("ID"));
        // ID 0 is success and gets no DESC.
        assertNull(success.get("DESC"));
        assertEquals(NO_DATABASE, results.next().get("DESC"));

        DataTable errors = messages.processErrorTable("ERRORS",
                table("IN", new String[] {"ID", "ERROR_CODE"}, new Object[] {"n1", "RET_DN_INVALID"}));
        assertEquals("n1", errors.iterator().next().get("ID"));
        // Each iterator() call starts again at the first record, so both asserts read the same
        // row.
        assertEquals("The DN is not valid.", errors.iterator().next().get("DESC"));
    }
}
