/*
 * Checks that alarm-level changes survive a reload through the user's profile, and that
 * AlarmColorPluginManager lists and saves alarm colours for the host's colour settings. Every test
 * runs as user saver and starts with no profile. @Before loads the module, and reload stops it and
 * constructs a new one so that saved data is read back. @After stops the module and deletes the
 * profile again.
 */
package com.beldatra.resource.client.innerimpl.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldatra.eam.ds.DataServer;
import com.beldatra.external.resource.client.basicType.AlarmLevel;
import com.beldatra.external.sf.color.ColorInfo;
import com.beldatra.external.sf.color.ColorManager;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.resource.client.TestHost;
import com.beldatra.resource.client.innerimpl.ResourceBaseModule;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Alarm settings written to the user's profile, and the alarm colours of the
 * host's colour settings.
 */
public class AlarmSettingsTest {
    /**
     * Profile path of user saver, deleted before and after each test so that a save in one test
     * cannot change another test's load.
     */
    private static final File PROFILE = new File("style/users/saver/conf/resource/profileinfo.xml");

    private DataServer dataServer;

    private ResourceBaseModule module;

    @Before
    public void load() throws Exception {
        System.setProperty("iview.user", "saver");
        PROFILE.delete();
        dataServer = TestHost.startDataServer("");
        module = TestHost.load(new ModuleManager());
    }

    @After
    public void unload() {
        module.stop();
        dataServer.stop();
        PROFILE.delete();
    }

    /**
     * Stops before constructing again, so the new module rebuilds the caches that stop clears and
     * reads the profile anew.
     */
    private void reload() throws Exception {
        module.stop();
        module = TestHost.load(new ModuleManager());
    }

    @Test
    public void savedAlarmSettingsAreShownAtTheNextLoad() throws Exception {
        AlarmLevel major = TestHost.resource().getAlarmLevelInfo(2);
        major.setColor(new Color(1, 2, 3));
        major.setSound("sound/own.wav");
        major.setIsSounding(false);
        major.setHighLightTime(7);
        // writeBack after the setters stores the changed level in the profile that reload then
        // reads.
        TestHost.resource().writeBack();
        reload();

        assertTrue(PROFILE.exists());
        major = TestHost.resource().getAlarmLevelInfo(2);
        assertEquals(new Color(1, 2, 3), major.getColor());
        assertEquals("sound/own.wav", major.getSound());
        assertFalse(major.getIsSounding());
        assertEquals(7, major.getHighLightTime());
        // The label is not changed by the save. Level 1 keeps its configured red, and the default
        // levels keep their configured colours.
        assertEquals("Major", major.getLabel());
        assertEquals(new Color(255, 0, 0), TestHost.resource().getAlarmLevelInfo(1).getColor());
        assertEquals(new Color(255, 128, 0), TestHost.resource().getAllDefaultAlarmLevels()[1].getColor());
    }

    @Test
    public void aProfileWithAnEmptyAlarmAreaIsSavedAsItIs() throws Exception {
        PROFILE.getParentFile().mkdirs();
        // An AlarmLevel area with no levels; writeBack must keep this empty element as written.
        Files.writeString(PROFILE.toPath(), "<commstyle><area name=\"AlarmLevel\"/></commstyle>");
        reload();
        TestHost.resource().writeBack();
        assertTrue(Files.readString(PROFILE.toPath()).contains("<area name=\"AlarmLevel\"/>"));
    }

    @Test
    public void colourSettingsShowOneEntryALevel() {
        // Built directly; the setColor below is seen at once, so it reads the live levels of the
        // module loaded in @Before.
        ColorManager colors = new AlarmColorPluginManager();
        TestHost.resource().getAlarmLevelInfo(3).setColor(Color.blue);

        List<ColorInfo> current = colors.getColorInfo();
        // Five entries, one per level, keyed alarm.level.color.<id>. Index 2 is level 3. The
        // default list keeps the configured yellow for that level.
        assertEquals(5, current.size());
        assertEquals("alarm.level.color.3", current.get(2).getKey());
        assertEquals(Color.blue, current.get(2).getColor());
        List<ColorInfo> defaults = colors.getDefaultColorInfo();
        assertEquals("alarm.level.color.255", defaults.get(4).getKey());
        assertEquals(new Color(255, 255, 0), defaults.get(2).getColor());
    }

    @Test
    public void savedColoursSetOnlyKnownLevelsAndAreWrittenBack() throws Exception {
        ColorManager colors = new AlarmColorPluginManager();
        // Of the four entries only alarm.level.color.3 names a loaded level. Id 9, the non-numeric
        // key and the non-alarm key change nothing, and the call still returns true.
        assertTrue(colors.saveColor(List.of(new ColorInfo("alarm.level.color.3", "Minor", Color.blue),
                new ColorInfo("alarm.level.color.9", "None", Color.green),
                new ColorInfo("alarm.level.color.x", "Bad", Color.green),
                new ColorInfo("topo.background", "Background", Color.red))));
        // The reload shows the colour was written to the profile, not only set in memory.
        reload();

        assertEquals(Color.blue, TestHost.resource().getAlarmLevelInfo(3).getColor());
        assertEquals(new Color(255, 0, 0), TestHost.resource().getAlarmLevelInfo(1).getColor());
        // Still five levels, so the unknown id 9 did not add a level.
        assertEquals(5, TestHost.resource().getAlarmLevels().length);
    }
}
