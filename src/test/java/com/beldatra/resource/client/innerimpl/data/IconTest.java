/*
 * Checks how the module resolves icons. Type icons come from the image files named for each type,
 * and the value-name-icon interface looks them up by id, name, label and size. A missing file
 * gives the shared placeholder ResourceUtil.unknowtypeicon. The icon cache is a serialized map
 * from image path to ImageIcon that stop writes and load reads. Each test starts with the cache
 * deleted, its own DataServer and a freshly loaded module. TestHost.iconPath compares paths from
 * image/ onward.
 */
package com.beldatra.resource.client.innerimpl.data;

import static com.beldatra.resource.client.TestHost.iconPath;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.beldatra.eam.ds.DataServer;
import com.beldatra.external.resource.client.basicType.ValueNameIconInterface;
import com.beldatra.iview.commstyle.resource.ResourceMng;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.resource.client.TestHost;
import com.beldatra.resource.client.innerimpl.ResourceBaseModule;
import com.beldatra.resource.client.innerimpl.util.ResourceUtil;
import com.beldatra.resource.client.innerinterface.IResouceInnerInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Icons, the value-name-icon lookups, the icon maps by size, the unknown-type placeholder
 * and the icon cache.
 */
public class IconTest {
    /**
     * Built from the locale ResourceMng reports when the class loads; ResourceBaseModuleTest
     * checks the same path after stop.
     */
    private static final File ICON_CACHE = new File("configuration/topoicon/locale/"
            + ResourceMng.getInstance().getLocale() + "/serialIcon.dat");

    private DataServer dataServer;

    private ResourceBaseModule module;

    private IResouceInnerInterface resource;

    @Before
    public void load() throws Exception {
        // Deleted so that load builds icons from the image files and not from a cache an earlier
        // test wrote.
        ICON_CACHE.delete();
        dataServer = TestHost.startDataServer("");
        module = TestHost.load(new ModuleManager());
        resource = TestHost.resource();
    }

    @After
    public void unload() {
        module.stop();
        dataServer.stop();
    }

    @Test
    public void typeIconsComeFromTheTypesIconFiles() {
        // For one type, the tree icon comes from iconS and the map icon from iconN; getIcon takes
        // an image path directly.
        assertEquals("image/iconS/router.gif", iconPath(resource.getNEType(301).getTreeIcon()));
        assertEquals("image/iconN/router.gif", iconPath(resource.getNEType(301).getMapIcon()));
        assertEquals("image/iconN/region.gif", iconPath(resource.getSubentType(200).getMapIcon()));
        assertEquals("image/iconN/fiber.gif", iconPath(resource.getIcon("image/iconN/fiber.gif")));
    }

    @Test
    public void aMissingTypeIconIsTheUnknownTypePlaceholder() {
        // assertSame: reached through type 304 or through a path with no file, the placeholder is
        // the same shared instance.
        assertSame(ResourceUtil.unknowtypeicon, resource.getNEType(304).getMapIcon());
        assertSame(ResourceUtil.unknowtypeicon, resource.getIcon("image/iconN/none.gif"));
    }

    @Test
    public void nodeIconsByTypeAndLabelByFileNameAndFromTheResources() {
        // For type 301 the label 'label' and an empty label both give router, while label2 gives
        // switch, so the label chooses among a type's icons.
        assertEquals("image/iconS/router.gif", iconPath(resource.getNodeIconFromResource(301, "label")));
        assertEquals("image/iconS/router.gif", iconPath(resource.getNodeIconFromResource(301, "")));
        assertEquals("image/iconS/switch.gif", iconPath(resource.getNodeImageIconWidthTypeAndLabel(301, "label2")));
        // For an unknown type such as 999 the label is read as a file name. A full path, a bare
        // name such as fiber, or a path in another size folder all resolve to the iconS file. A
        // name with no file gives an icon of width -1, not the placeholder.
        assertEquals("image/iconS/router.gif", iconPath(resource.getNodeIconFromResource(999, "image/iconN/router.gif")));
        assertEquals("image/iconS/fiber.gif", iconPath(resource.getNodeIconFromResource(999, "fiber")));
        assertEquals("image/iconS/ethernet.gif", iconPath(resource.getNodeIconFromResource(999, "image/iconL/ethernet.gif")));
        assertEquals(-1, resource.getNodeIconFromResource(999, "none").getIconWidth());
    }

    @Test
    public void valueNameIconsByNameAndById() {
        ValueNameIconInterface icons = resource.getValueNameIconInterface();
        assertEquals("Router R1", icons.getNodeType(301).getName());
        // Lookup by name matches a type's display name; Router standby is the entry whose key is
        // label2.
        assertEquals("label2", icons.getNodeType("Router standby").getKey());
        assertEquals(100000, icons.getOMCType().getValue());
        assertEquals(0, icons.getPhysicalRootIcon().getValue());
        assertEquals(1, icons.getLogicalRootIcon().getValue());
        assertEquals(200, icons.getPhysicalSubnetType("Region").getValue());
        // Subnet 201 is not a physical subnet, but it is found as a hidden logical one and by
        // plain id.
        assertNull(icons.getPhysicalSubnetType(201));
        assertTrue(icons.getLogicalSubnetType(201).isHidden());
        assertEquals("Group", icons.getSubnetType(201).getName());
        assertEquals(10, icons.getLinkType("Fiber").getValue());
        assertEquals("Ethernet", icons.getLinkType(11).getName());
        assertEquals('C', icons.getAlarm(1).getRepresionChar());
        assertEquals(5, icons.getAllAlarms().length);
        assertEquals("Alarm inside", icons.getContainAlarm(1).getName());
        assertEquals("image/containAlarm.gif", iconPath(icons.getContainAlarm(1).getIcon()));
        assertEquals(2, icons.getAllContainAlarms().length);
    }

    @Test
    public void iconMapsBySizeFallBackToTheNormalSize() {
        ValueNameIconInterface icons = resource.getValueNameIconInterface();
        // Map keys join the type id and label key, as in 301label. Size 0 gives iconS files, while
        // sizes 2 and 3 give iconN files.
        assertEquals("image/iconS/router.gif", iconPath(icons.getNeIcon(0).get("301label")));
        assertEquals("image/iconS/switch.gif", iconPath(icons.getNeIcon(0).get("301label2")));
        assertEquals("image/iconN/router.gif", iconPath(icons.getNeIcon(3).get("301label")));
        assertSame(ResourceUtil.unknowtypeicon, icons.getNeIcon(2).get("304label"));
        assertEquals("image/iconN/group.gif", iconPath(icons.getSubnetIcon(2).get("201label")));
        // The size-1 subnet map has no entry for 202.
        assertFalse(icons.getSubnetIcon(1).containsKey("202label"));
        assertEquals("image/iconS/fiber.gif", iconPath(icons.getLinkIcon(0).get("10label")));
        assertEquals("image/iconN/fiber.gif", iconPath(icons.getLinkIcon(3).get("10label")));
    }

    @Test
    public void theIconCacheIsWrittenAtStopAndReadAtTheNextLoad() throws Exception {
        // Stopping inside the test writes the cache; the @After hook then stops the module
        // reloaded below.
        module.stop();
        Map<String, ImageIcon> cached = readIconCache();
        assertEquals("image/iconN/router.gif", iconPath(cached.get("image/iconN/router.gif")));

        ImageIcon router = cached.get("image/iconN/router.gif");
        // The new entry maps a path that has no file to the router icon. The next load returns
        // router for cached.gif instead of the placeholder, so load takes icons from the cache.
        cached.put("image/iconN/cached.gif", router);
        writeIconCache(cached);
        module = TestHost.load(new ModuleManager());
        assertEquals("image/iconN/router.gif", iconPath(TestHost.resource().getIcon("image/iconN/cached.gif")));
    }

    @Test
    public void anUnknownIconTypeIsRefreshedFromTheIconCache() throws Exception {
        ResourceParseManagerImpl parser = ResourceParseManagerImpl.getInstance();
        // The call returns false for 301, whose icon loaded, and true for 304 while its icon is
        // the placeholder. Nothing new is found yet, so 304 keeps the placeholder.
        assertFalse(parser.refreshUnknowIconType(301));
        assertTrue(parser.refreshUnknowIconType(304));
        assertSame(ResourceUtil.unknowtypeicon, resource.getNEType(304).getMapIcon());

        // Any icon serves as the probe; its description identifies it after the refresh.
        ImageIcon probe = (ImageIcon) resource.getIcon("image/iconN/probe.gif");
        Map<String, ImageIcon> arrived = new HashMap<String, ImageIcon>();
        arrived.put("image/iconN/missing.gif", probe);
        arrived.put("image/iconS/missing.gif", probe);
        // missing.gif in both size folders maps to the probe. After initReadSerialIcon rereads the
        // file, the refresh gives 304 the probe without a reload, so those are the paths 304's
        // icons are taken from.
        writeIconCache(arrived);
        SerialIconManagerImpl.getInstance().initReadSerialIcon();

        assertTrue(parser.refreshUnknowIconType(304));
        assertEquals("image/iconN/probe.gif", iconPath(resource.getNEType(304).getMapIcon()));
        assertEquals("image/iconN/probe.gif", iconPath(resource.getValueNameIconInterface().getNodeType(304).getIcon()));
        // Once the icon is resolved, a further refresh returns false.
        assertFalse(parser.refreshUnknowIconType(304));
    }

    /**
     * Reads the cache file as the single serialized map the module writes.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, ImageIcon> readIconCache() throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(ICON_CACHE))) {
            return (Map<String, ImageIcon>) in.readObject();
        }
    }

    /**
     * Writes a HashMap copy, in the same form readIconCache and the module read back.
     */
    private static void writeIconCache(Map<String, ImageIcon> icons) throws Exception {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(ICON_CACHE))) {
            out.writeObject(new HashMap<String, ImageIcon>(icons));
        }
    }
}
