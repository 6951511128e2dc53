/*
 * Checks the NE, subnet and link types the module publishes, read through the published interface
 * after one class-wide load. It also covers the mapping between type ids and device type and
 * version ids, both through type features and by splitting unmapped ids. The last test covers the
 * unmanaged type ids that come from the DataServer.
 */
package com.beldatra.resource.client.innerimpl.data;

import static com.beldatra.resource.client.TestHost.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beldatra.eam.ds.DataServer;
import com.beldatra.external.resource.client.basicType.LinkType;
import com.beldatra.external.resource.client.basicType.NEType;
import com.beldatra.external.resource.client.basicType.SubnetType;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.resource.client.TestHost;
import com.beldatra.resource.client.innerimpl.ResourceBaseModule;
import com.beldatra.resource.client.innerinterface.IResouceInnerInterface;

import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * NE, subnet and link types, the type-id mapping and the unmanaged ids,
 * read through the published interface.
 */
public class TypeQueryTest {
    private static DataServer dataServer;

    private static ResourceBaseModule module;

    private static IResouceInnerInterface resource;

    @BeforeClass
    public static void load() throws Exception {
        dataServer = TestHost.startDataServer("");
        module = TestHost.load(new ModuleManager());
        resource = TestHost.resource();
    }

    @AfterClass
    public static void unload() {
        module.stop();
        dataServer.stop();
    }

    @Test
    public void neTypesShowNeitherFilteredNorInvisibleTypes() {
        NEType router = resource.getNEType(301);
        assertEquals("Router R1", router.getLabel());
        assertEquals("Router.$.V1", router.getTreePath());
        // Tree paths and type keys join their parts with .$.; this NE key also ends with the
        // separator.
        assertEquals("1.$.3.$.1.$.", router.getTypeKey());
        assertEquals(Set.of(100000, 301, 304), ids(resource.getAllNETypes()));
        assertEquals(ids(resource.getAllNETypes()), ids(resource.getAllNeTypesExtends()));
        assertEquals(ids(resource.getAllNETypes()), ids(resource.getAllNeDefaultTypesExtends()));
        // 302 and 303 are defined but not published. getNEType gives null for both, and only 303
        // is listed as invisible, so 302 is dropped by the filter alone.
        assertEquals(Set.of(100000, 301, 302, 303, 304), ids(resource.getAllNeTypesNotFilter()));
        assertNull(resource.getNEType(302));
        assertNull(resource.getNEType(303));
        assertEquals(List.of(303), resource.getAllUnVisible());
    }

    @Test
    public void neTypeFlagsComeFromTheirFeaturesAndDefaultToTrue() {
        NEType router = resource.getNEType(301);
        // A flag set in a type's features reads false; 100000 has no such features, and all four
        // of its flags are true.
        assertFalse(router.isEnableAlarm());
        assertFalse(router.isEnableNESynchronize());
        assertTrue(router.isEnableAlarmSynchronize());
        assertFalse(router.isTrueNE());
        NEType omc = resource.getNEType(100000);
        assertTrue(omc.isEnableAlarm());
        assertTrue(omc.isEnableNESynchronize());
        assertTrue(omc.isEnableAlarmSynchronize());
        assertTrue(omc.isTrueNE());
    }

    @Test
    public void subnetTypesByIdKindAndHiding() {
        SubnetType root = resource.getPhysicalRoot();
        assertEquals(0, root.getId());
        assertEquals("Physical Root", root.getLabel());
        assertEquals("Region", resource.getSubentType(200).getLabel());
        assertEquals(Set.of(0, 1, 200, 201, 202), ids(resource.getAllSubnetTypes()));
        // Kind 0 gives the physical subnets 0 and 200 and kind 1 the logical ones. A kind with no
        // subnets gives null, not an empty array.
        assertEquals(Set.of(0, 200), ids(resource.getSubnetTypeByKind(0)));
        assertEquals(Set.of(1, 201, 202), ids(resource.getSubnetTypeByKind(1)));
        assertNull(resource.getSubnetTypeByKind(2));
        // Hidden subnet 201 still appears in getAllSubnetTypes.
        assertTrue(resource.isHideSubnet(201));
        assertFalse(resource.isHideSubnet(202));
    }

    @Test
    public void linkTypesWithLabelsAndTreePaths() {
        LinkType fiber = resource.getLinkType(10);
        assertEquals("Fiber", fiber.getLabel());
        assertEquals("Optical.$.Fiber", fiber.getTreePath());
        assertEquals("3.$.10", fiber.getTypeKey());
        assertEquals(Set.of(10, 11), ids(resource.getAllLinkTypes()));
        assertEquals(Set.of(10, 11), ids(resource.getAllLinkDefaultTypes()));
        // The data has no link type 12, so the lookup gives null.
        assertNull(resource.getLinkType(12));
    }

    @Test
    public void typeIdsMapToDeviceTypeAndVersionFromTheFeatures() {
        // Type 301's features give device type 3 and version 1. The reverse lookup also finds 302
        // from 4 and 2, although 302 is filtered from the NE lists.
        assertEquals(3, resource.getDevTypeIDByTypeID(301));
        assertEquals(1, resource.getVersionTypeIDByTypeID(301));
        assertEquals(301, resource.getNeTypeByDevTypeAndDevVersionID(3, 1));
        assertEquals(302, resource.getNeTypeByDevTypeAndDevVersionID(4, 2));
    }

    @Test
    public void unmappedTypeIdsSplitIntoTheirHighAndLowBits() {
        // With no feature mapping, 0x00050007 splits into its high 16 bits, 5, as device type and
        // its low 16 bits, 7, as version. The reverse rebuilds 5 << 16 | 7.
        assertEquals(5, resource.getDevTypeIDByTypeID(0x00050007));
        assertEquals(7, resource.getVersionTypeIDByTypeID(0x00050007));
        assertEquals(0x00050007, resource.getNeTypeByDevTypeAndDevVersionID(5, 7));
    }

    @Test
    public void unmanagedTypeIdsComeFromTheDataServer() {
        // Neither 250 nor 251 is among the type ids above.
        assertEquals(Set.of(250, 251), resource.getNoMangerTypeIds());
    }
}
