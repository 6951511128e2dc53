/*
 * Lays out three user folders under style/users in the working directory, runs the configuration
 * update once, and checks the files it leaves. It then loads the module as olduser to see the
 * merged alarm levels. olduser has only an old commonresource.xml, keptuser already has a profile,
 * and newuser has no conf folder.
 */
package com.beldatra.resource.client.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldatra.eam.ds.DataServer;
import com.beldatra.external.resource.client.basicType.AlarmLevel;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.resource.client.TestHost;
import com.beldatra.resource.client.innerimpl.ResourceBaseModule;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The resource configuration update merges each user's old alarm parameters into the
 * bundled resource file and writes the user's profile.
 */
public class ResourceUpdateConfigTest {
    @Test
    public void oldAlarmParametersLandInTheProfileThatTheModuleThenShows() throws Exception {
        File conf = new File("style/users/olduser/conf/resource");
        conf.mkdirs();
        // Deleted so that the profile checked below can only come from the update.
        new File(conf, "profileinfo.xml").delete();
        Files.writeString(new File(conf, "commonresource.xml").toPath(), "<commstyle><area name=\"AlarmLevel\">"
                + "<desc name=\"critical\"><item name=\"color\" value=\"9-9-9\"/><item name=\"sound\" value=\"old.wav\"/></desc>"
                + "<desc name=\"gone\"><item name=\"color\" value=\"1-1-1\"/></desc></area></commstyle>");
        File kept = new File("style/users/keptuser/conf/resource/profileinfo.xml");
        kept.getParentFile().mkdirs();
        Files.writeString(kept.toPath(), "<commstyle><area name=\"Other\"/></commstyle>");
        File newUser = new File("style/users/newuser");
        newUser.mkdirs();
        // Both properties are set before the call. The zh locale appears again in the sound path
        // of level 2 below.
        System.setProperty("new.working.dir", System.getProperty("user.dir"));
        System.setProperty("iview.locale", "zh");

        ResourceUpdateConfig.call();

        assertTrue(new File(conf, "profileinfo.xml").exists());
        assertFalse(new File(conf, "commonresource.xml").exists());
        // Neither the old file nor a commonresource_.xml is left behind.
        assertFalse(new File(conf, "commonresource_.xml").exists());
        // A user without old settings gets no files.
        assertEquals(0, newUser.list().length);
        // An existing profile is left exactly as it was.
        assertEquals("<commstyle><area name=\"Other\"/></commstyle>", Files.readString(kept.toPath()));

        // The module reads the profile of the user named here.
        System.setProperty("iview.user", "olduser");
        DataServer dataServer = TestHost.startDataServer("");
        ResourceBaseModule module = TestHost.load(new ModuleManager());
        AlarmLevel critical = TestHost.resource().getAlarmLevelInfo(1);
        assertEquals(new Color(9, 9, 9), critical.getColor());
        assertEquals("old.wav", critical.getSound());
        // The old file has no sound delay, so the 10 comes from the bundled values.
        assertEquals(10, critical.getSoundDelay());
        // Level 2 keeps its bundled sound path.
        assertEquals("sound/zh/major.wav", TestHost.resource().getAlarmLevelInfo(2).getSound());
        assertEquals(5, TestHost.resource().getAlarmLevels().length);
        module.stop();
        dataServer.stop();
    }
}
