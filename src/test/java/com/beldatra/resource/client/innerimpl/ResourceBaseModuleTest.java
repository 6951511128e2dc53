package com.beldatra.resource.client.innerimpl;

import static com.beldatra.resource.client.TestHost.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.beldatra.eam.ds.DataServer;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.resource.client.TestHost;
import com.beldatra.resource.client.innerinterface.IResouceInnerInterface;

import java.util.Set;

import org.junit.After;
import org.junit.Test;

/**
 * Job 1, loading, and job 13, unloading.
 */
public class ResourceBaseModuleTest {
    private DataServer dataServer;

    @After
    public void stopDataServer() {
        dataServer.stop();
    }

    @Test
    public void loadPublishesTheTypesOfTheDataServerAndRegisters() throws Exception {
        dataServer = TestHost.startDataServer("");
        ModuleManager manager = new ModuleManager();
        ResourceBaseModule module = TestHost.load(manager);

        IResouceInnerInterface resource = TestHost.resource();
        assertSame(module, resource);
        assertSame(module, manager.getModule("resource"));
        assertEquals(Set.of(100000, 301, 304), ids(resource.getAllNETypes()));
        assertEquals(Set.of(0, 1, 200, 201, 202), ids(resource.getAllSubnetTypes()));
        assertEquals(Set.of(10, 11), ids(resource.getAllLinkTypes()));
        assertEquals(Set.of(250, 251), resource.getNoMangerTypeIds());
        assertEquals(5, resource.getAlarmLevels().length);
        module.stop();
    }
}
