/*
 * Checks the alarm levels and contain-alarm states the module publishes: first those of the
 * default configuration, then a level list replaced by a user's profileinfo.xml. The @Before hook
 * starts the DataServer, and each test loads the module itself. The @After hook stops both and
 * clears iview.user, so the profile user set in one test does not carry into the other.
 */
package com.beldatra.resource.client.innerimpl.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beldatra.eam.ds.DataServer;
import com.beldatra.external.resource.client.basicType.AlarmLevel;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.resource.client.TestHost;
import com.beldatra.resource.client.innerimpl.ResourceBaseModule;
import com.beldatra.resource.client.innerinterface.IResouceInnerInterface;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Alarm levels and contain-alarm states, from the commonresource configuration merged with
 * the user's profile, labels from the Res bundle.
 */
public class AlarmLevelTest {
    private DataServer dataServer;

    /**
     * Assigned inside each test, because the user property and profile file must exist before the
     * module is constructed.
     */
    private ResourceBaseModule module;

    @Before
    public void startDataServer() throws Exception {
        dataServer = TestHost.startDataServer("");
    }

    @After
    public void unload() {
        module.stop();
        dataServer.stop();
        System.clearProperty("iview.user");
    }

    @Test
    public void levelsAndContainAlarmStatesComeFromTheConfiguration() throws Exception {
        module = TestHost.load(new ModuleManager());
        IResouceInnerInterface resource = TestHost.resource();

        // Index 0 is expected to be the level with id 1.
        AlarmLevel critical = resource.getAlarmLevels()[0];
        assertEquals(1, critical.getId());
        assertEquals("Critical", critical.getLabel());
        assertEquals('C', critical.getSynopsis());
        assertEquals(new Color(255, 0, 0), critical.getColor());
        assertEquals("sound/critical.wav", critical.getSound());
        assertEquals(10, critical.getSoundDelay());
        assertTrue(critical.getIsSounding());
        assertEquals(30, critical.getHighLightTime());
        assertEquals(5, critical.getSoundInterval());
        assertEquals(1, critical.getSoundStatus());
        assertFalse(critical.isLongTimeSettingEnable());
        assertEquals(1, critical.getLongTimeAlarmStatus());
        // The map is keyed 1 to 4 plus 255; getAlarmLevelInfo gives null for an id such as 9 that
        // is not a key.
        assertEquals(Set.of(1, 2, 3, 4, 255), resource.getAllAlarmLevel().keySet());
        assertEquals("Major", resource.getAlarmLevelInfo(2).getLabel());
        assertNull(resource.getAlarmLevelInfo(9));
        assertEquals(5, resource.getAllDefaultAlarmLevels().length);

        assertEquals("Alarm inside", resource.getContainAlarm(1).getLabel());
        assertEquals(1, resource.getContainAlarm(1).getImageIcon().getIconWidth());
        // Contain-alarm id 5 is not configured, so the lookup gives null rather than a default
        // state.
        assertNull(resource.getContainAlarm(5));
        assertEquals(2, resource.getAllContainAlarmStateTypes().length);
    }

    @Test
    public void theUsersProfileReplacesTheLevelsAndOptionalFieldsTakeTheirDefaults() throws Exception {
        // Set before loading; the user name chooses the profile directory under style/users.
        System.setProperty("iview.user", "profiled");
        File profile = new File("style/users/profiled/conf/resource/profileinfo.xml");
        profile.getParentFile().mkdirs();
        // One level with colour value "1-2", sound delay -4 and no highlight, interval, status or
        // long-time items, so the assertions show which values load puts in their place.
        Files.writeString(profile.toPath(), "<commstyle><area name=\"AlarmLevel\"><desc name=\"own\">"
                + "<item name=\"id\" value=\"7\"/><item name=\"label\" value=\"alarm.own\"/>"
                + "<item name=\"synopsis\" value=\"O\"/><item name=\"color\" value=\"1-2\"/>"
                + "<item name=\"sound\" value=\"own.wav\"/><item name=\"sound-delay\" value=\"-4\"/>"
                + "<item name=\"isSounding\" value=\"yes\"/></desc></area></commstyle>");
        module = TestHost.load(new ModuleManager());
        // Deleted right after load, so the assertions that follow show the profile was read during
        // construction.
        profile.delete();
        IResouceInnerInterface resource = TestHost.resource();

        AlarmLevel own = resource.getAlarmLevels()[0];
        // The profile's single level replaces the five configured ones rather than adding to them.
        assertEquals(1, resource.getAlarmLevels().length);
        assertEquals(7, own.getId());
        // The label stays as the raw text alarm.own.
        assertEquals("alarm.own", own.getLabel());
        // The value "1-2" loads as white, and the sound delay -4 loads as 1.
        assertEquals(Color.white, own.getColor());
        assertEquals(1, own.getSoundDelay());
        assertTrue(own.getIsSounding());
        assertEquals(0, own.getHighLightTime());
        assertEquals(0, own.getSoundInterval());
        assertEquals(1, own.getSoundStatus());
        assertFalse(own.isLongTimeSettingEnable());
        assertEquals(1, own.getLongTimeAlarmStatus());
        // Default levels and contain-alarm states still come from the configuration, not from the
        // profile.
        assertEquals(5, resource.getAllDefaultAlarmLevels().length);
        assertEquals(2, resource.getAllContainAlarmStateTypes().length);
    }
}
