package com.beldatra.resource.client.innerimpl.rpc;

import static com.beldatra.resource.client.TestHost.iconPath;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beldatra.eam.ds.DataServer;
import com.beldatra.external.dsf.base.rpc.RpcMessage;
import com.beldatra.external.dsf.base.rpc.RpcServerPush;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.resource.client.TestHost;
import com.beldatra.resource.client.innerimpl.ResourceBaseModule;
import com.beldatra.resource.client.innerimpl.data.OperatorRuleManager;
import com.beldatra.resource.client.innerinterface.IResouceInnerInterface;
import com.beldatra.resource.client.innerinterface.IResourceEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The type events that the DS pushes, and the module's event listeners.
 */
public class TypeEventTest {
    private DataServer dataServer;

    private ResourceBaseModule module;

    private IResouceInnerInterface resource;

    /**
     * Counts typeChanged calls. JUnit makes a new instance for each test, so every test starts
     * from zero.
     */
    private int typeChanges;

    private final IResourceEventListener listener = new IResourceEventListener() {
        @Override
        public void typeChanged() {
            typeChanges++;
        }
    };

    @Before
    public void load() throws Exception {
        dataServer = TestHost.startDataServer("");
        module = TestHost.load(new ModuleManager());
        resource = TestHost.resource();
        assertTrue(resource.registerResourceEventListener(listener));
    }

    @After
    public void unload() {
        module.stop();
        // Stopping the server unbinds its eam.ds methods from the static naming registry, so the
        // next test's server binds its own.
        dataServer.stop();
    }

    @Test
    public void aNewNeTypeIsAddedWithItsIconsAndRules() throws Exception {
        // Type 306 is listed under FilterNeTypeID, so createType also sends it in the FilterNeType
        // table. Type 305 gets delete-by-Client 0.
        dataServer.createType("NE", "NeType|305|0|label|Firewall F5\nNeType|305|0|map-icon|image/iconN/switch.gif\n"
                + "NeType|305|0|tree-icon|image/iconS/switch.gif\nNeType|305|0|delete-by-Client|0\n"
                + "NeType|306|0|label|Filtered F6\nFilterNeTypeID|306");

        assertEquals("Firewall F5", resource.getNEType(305).getLabel());
        assertEquals("image/iconN/switch.gif", iconPath(resource.getNEType(305).getMapIcon()));
        assertEquals("Firewall F5", resource.getValueNameIconInterface().getNodeType(305).getName());
        // The icon map of index 0 is keyed by type id plus "label", and for NEs it holds the tree
        // icon, not the map icon.
        assertEquals("image/iconS/switch.gif", iconPath(resource.getValueNameIconInterface().getNeIcon(0).get("305label")));
        // The delete-by-Client value 0 turns off deleting NEs of type 305.
        assertFalse(OperatorRuleManager.getInstance().isAllowDeleteNe(305));
        // The filtered type 306 is hidden from getNEType, yet it is still counted by
        // getAllNeTypesNotFilter below.
        assertNull(resource.getNEType(306));
        assertEquals(7, resource.getAllNeTypesNotFilter().length);
        // One event brings one typeChanged call, though it carries two types.
        assertEquals(1, typeChanges);
    }

    @Test
    public void aNewSubnetTypeAndANewLinkTypeAreAdded() throws Exception {
        dataServer.createType("SUBNET", "SubnetType|203|0|label|Campus\nSubnetType|203|0|kind|0\n"
                + "SubnetType|203|0|map-icon|image/iconN/region.gif\nSubnetType|203|0|tree-icon|image/iconS/region.gif\n"
                + "SubnetType|203|0|as-move-dst|false");
        assertEquals("Campus", resource.getSubentType(203).getLabel());
        assertEquals("image/iconN/region.gif", iconPath(resource.getSubentType(203).getMapIcon()));
        // Kind 0 now has three subnet types, 203 among them.
        assertEquals(3, resource.getSubnetTypeByKind(0).length);
        assertEquals(203, resource.getValueNameIconInterface().getPhysicalSubnetType("Campus").getValue());
        // An as-move-dst value of false means subnets of type 203 may not be a move destination.
        assertFalse(OperatorRuleManager.getInstance().isMoveDestinationSubnet(203));
        assertEquals(1, typeChanges);

        dataServer.createType("LINK", "LinkType|12|-1|label|Microwave\nLinkType|12|-1|map-icon|image/iconN/fiber.gif\n"
                + "LinkType|12|-1|tree-icon|image/iconS/fiber.gif\nLinkType|12|-1|create-by-Client|0");
        assertEquals("Microwave", resource.getLinkType(12).getLabel());
        assertEquals(12, resource.getValueNameIconInterface().getLinkType("Microwave").getValue());
        // For links, the icon map of index 1 holds the map icon under "12label".
        assertEquals("image/iconN/fiber.gif", iconPath(resource.getValueNameIconInterface().getLinkIcon(1).get("12label")));
        assertFalse(OperatorRuleManager.getInstance().isAllowCreateLink(12));
        // The count is cumulative, one for each createType call, so it is two here.
        assertEquals(2, typeChanges);
    }

    @Test
    public void anUpdateReloadsTheNeTypesOfTheDataServer() throws Exception {
        // updateNe replaces every NeType row of 301 and pushes eam.ds.update_ne with no table. The
        // new label, icon and device ids can only reach the module by it reloading the NE types
        // from the server.
        dataServer.updateNe("NeType|301|0|label|Router R1b\nNeType|301|0|DevTypeID|8\nNeType|301|0|DevVersionID|9\n"
                + "NeType|301|0|map-icon|image/iconN/omc.gif\nNeType|301|0|tree-icon|image/iconS/omc.gif");

        assertEquals("Router R1b", resource.getNEType(301).getLabel());
        assertEquals("image/iconN/omc.gif", iconPath(resource.getNEType(301).getMapIcon()));
        // Device type 8 with version 9 maps back to NE type 301.
        assertEquals(301, resource.getNeTypeByDevTypeAndDevVersionID(8, 9));
        assertEquals(1, typeChanges);
    }

    @Test
    public void anUnregisteredListenerIsNotCalledAndAnEventWithoutTypeIsDropped() throws Exception {
        // A message with no eventtype string must change nothing: there is no listener call, and
        // there are still three NE types.
        RpcServerPush.push("eam.ds.event", new RpcMessage());
        assertEquals(0, typeChanges);
        assertEquals(3, resource.getAllNETypes().length);

        assertTrue(resource.unRegisterResourceEventListener(listener));
        // After unregistering, the module still applies the event, as the label shows, but the
        // listener is no longer called.
        dataServer.createType("LINK", "LinkType|12|-1|label|Microwave");
        assertEquals("Microwave", resource.getLinkType(12).getLabel());
        assertEquals(0, typeChanges);
    }
}
