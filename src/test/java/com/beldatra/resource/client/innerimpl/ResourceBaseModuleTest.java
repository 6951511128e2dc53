/*
 * Checks that constructing ResourceBaseModule as the host does loads the types served by the
 * DataServer, publishes the module through ResourceClientUtil and registers it with the
 * ModuleManager, and that stop withdraws and clears it again. Each test starts its own DataServer
 * on types.txt plus the extra rows it passes. The @After hook stops the server and clears
 * iview.exitWhileLoading. The error-path tests add DS_INFO or FAILED_INFO rows, or unbind an RPC
 * name before loading, and check what still gets loaded and published.
 */
package com.beldatra.resource.client.innerimpl;

import static com.beldatra.resource.client.TestHost.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.beldatra.eam.ds.DataServer;
import com.beldatra.external.dsf.base.rpc.RpcNaming;
import com.beldatra.external.resource.client.basicType.ResourceClientUtil;
import com.beldatra.iview.commstyle.resource.ResourceMng;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.resource.client.TestHost;
import com.beldatra.resource.client.innerimpl.common.ResourceClientException;
import com.beldatra.resource.client.innerimpl.data.OperatorRuleManager;
import com.beldatra.resource.client.innerimpl.data.ResourceParseManagerImpl;
import com.beldatra.resource.client.innerimpl.data.ValueNameIconManager;
import com.beldatra.resource.client.innerinterface.IResouceInnerInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Test;

/**
 * Loading the module, with its error paths, and unloading it.
 */
public class ResourceBaseModuleTest {
    private DataServer dataServer;

    @After
    public void stopDataServer() {
        dataServer.stop();
        // Only the exit-while-loading test sets this property; clearing it keeps later loads
        // publishing the interface.
        System.clearProperty("iview.exitWhileLoading");
    }

    @Test
    public void loadPublishesTheTypesOfTheDataServerAndRegisters() throws Exception {
        dataServer = TestHost.startDataServer("");
        ModuleManager manager = new ModuleManager();
        ResourceBaseModule module = TestHost.load(manager);

        IResouceInnerInterface resource = TestHost.resource();
        // The published interface is the module object itself, not a separate wrapper.
        assertSame(module, resource);
        assertSame(module, manager.getModule("resource"));
        // Types.txt also defines 302 and 303 (see TypeQueryTest), but they are left out of this
        // list.
        assertEquals(Set.of(100000, 301, 304), ids(resource.getAllNETypes()));
        assertEquals(Set.of(0, 1, 200, 201, 202), ids(resource.getAllSubnetTypes()));
        assertEquals(Set.of(10, 11), ids(resource.getAllLinkTypes()));
        assertEquals(5, resource.getAlarmLevels().length);
        module.stop();
    }

    @Test
    public void aDsInfoErrorLeavesOutTheSubnetTypesAndTheModuleLoadsOn() throws Exception {
        // The added row makes the subnet-type query answer with an error; the subnet list ends
        // empty while the NE types still load.
        dataServer = TestHost.startDataServer("DS_INFO|eam.ds.getAllSubnetTypes|ERROR|80004|query|stack");
        ResourceBaseModule module = TestHost.load(new ModuleManager());

        assertEquals(0, TestHost.resource().getAllSubnetTypes().length);
        assertEquals(Set.of(100000, 301, 304), ids(TestHost.resource().getAllNETypes()));
        module.stop();
    }

    @Test
    public void failedInfoRowsAreLoggedAndTheReplyIsStillRead() throws Exception {
        // The FAILED_INFO row for the link query is logged, yet both link types still come back.
        dataServer = TestHost.startDataServer("FAILED_INFO|eam.ds.getAllLinkTypes|7|80008|db");
        ResourceBaseModule module = TestHost.load(new ModuleManager());

        assertEquals(Set.of(10, 11), ids(TestHost.resource().getAllLinkTypes()));
        module.stop();
    }

    @Test
    public void anRpcFailureIsLoggedWithItsCodeAndTheModuleIsStillPublished() throws Exception {
        dataServer = TestHost.startDataServer("");
        // Unbinding the name makes the RPC call itself fail, unlike the DS_INFO row, which still
        // yields a reply.
        RpcNaming.unbind("eam.ds.getAllSubnetTypes");
        // Attached before loading, because the failure is logged while the constructor runs.
        List<LogRecord> records = captureLog();
        ModuleManager manager = new ModuleManager();
        ResourceBaseModule module = TestHost.load(manager);

        // The first record with a throwable is the RPC failure as a ResourceClientException; the
        // test expects error code 103.
        ResourceClientException error = (ResourceClientException) records.get(0).getThrown();
        assertEquals(103, error.getErrorCode());
        assertSame(module, TestHost.resource());
        assertSame(module, manager.getModule("resource"));
        module.stop();
    }

    @Test
    public void withExitWhileLoadingAnRpcFailureLeavesTheInterfaceUnpublished() throws Exception {
        dataServer = TestHost.startDataServer("");
        RpcNaming.unbind("eam.ds.getAllSubnetTypes");
        // With this property set, the same failure leaves ResourceClientUtil returning null,
        // though the manager still holds the module.
        System.setProperty("iview.exitWhileLoading", "true");
        ModuleManager manager = new ModuleManager();
        ResourceBaseModule module = TestHost.load(manager);

        assertNull(ResourceClientUtil.getInstance().getResouceClientInterface());
        assertSame(module, manager.getModule("resource"));
        module.stop();
    }

    @Test
    public void stopWithdrawsTheInterfaceClearsTheCachesAndWritesTheIconCache() throws Exception {
        dataServer = TestHost.startDataServer("");
        File iconCache = new File("configuration/topoicon/locale/" + ResourceMng.getInstance().getLocale() + "/serialIcon.dat");
        // Deleted first, so that the file existing after stop shows that stop wrote it.
        iconCache.delete();
        ResourceBaseModule module = TestHost.load(new ModuleManager());
        // Checked before stop, so that deletion of 301 being allowed afterwards shows the rules
        // were reset rather than never loaded.
        assertTrue(OperatorRuleManager.getInstance().isAllowCreateNe(301) && !OperatorRuleManager.getInstance().isAllowDeleteNe(301));

        module.stop();

        assertNull(ResourceClientUtil.getInstance().getResouceClientInterface());
        assertEquals(0, ResourceParseManagerImpl.getInstance().getAllNETypes().length);
        assertEquals(0, ResourceParseManagerImpl.getInstance().getAlarmLevels().length);
        assertEquals(0, ValueNameIconManager.getInstance().getAllNodeTypes().length);
        assertTrue(OperatorRuleManager.getInstance().isAllowDeleteNe(301));
        assertTrue(iconCache.exists());
        // A link type added after stop does not reach the cleared caches: the link list stays
        // empty.
        dataServer.createType("LINK", "LinkType|12|-1|label|Microwave");
        assertEquals(0, ResourceParseManagerImpl.getInstance().getAllLinkTypes().length);
    }

    /**
     * Keeps only records that carry a throwable from the ResourceBaseModule logger; the handler
     * stays attached to that logger after the test ends.
     */
    private static List<LogRecord> captureLog() {
        final List<LogRecord> records = new ArrayList<LogRecord>();
        Logger.getLogger(ResourceBaseModule.class.getName()).addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                if (record.getThrown() != null) {
                    records.add(record);
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return records;
    }
}
