package com.beldatra.resource.client;

import com.beldatra.eam.ds.DataServer;
import com.beldatra.external.resource.client.basicType.ResourceClientUtil;
import com.beldatra.external.resource.client.basicType.ResourceType;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.resource.client.innerimpl.ResourceBaseModule;
import com.beldatra.resource.client.innerinterface.IResouceInnerInterface;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.ImageIcon;

/**
 * Does the host's part in the tests: the DS stand-in on the test data, the module constructed as
 * the host constructs it, and the interface it publishes.
 */
public final class TestHost {
    private TestHost() {
    }

    /**
     * Starts the DS on types.txt and the extra rows given.
     */
    public static DataServer startDataServer(String extraRows) throws IOException {
        DataServer dataServer = new DataServer();
        // types.txt must be on the test classpath. If it is missing, getResourceAsStream gives
        // null and the InputStreamReader constructor throws.
        try (Reader reader = new InputStreamReader(TestHost.class.getResourceAsStream("/types.txt"),
                StandardCharsets.UTF_8)) {
            dataServer.load(reader);
        }
        // Extra rows load after types.txt, so a test can add reply rows such as DS_INFO or
        // FAILED_INFO. An empty string adds nothing.
        dataServer.load(new StringReader(extraRows));
        dataServer.start();
        return dataServer;
    }

    public static ResourceBaseModule load(ModuleManager manager) throws Exception {
        return new ResourceBaseModule(manager, null, "resource", "resource");
    }

    /**
     * The cast reaches the inner methods. When no module is published, this returns null.
     */
    public static IResouceInnerInterface resource() {
        return (IResouceInnerInterface) ResourceClientUtil.getInstance().getResouceClientInterface();
    }

    /**
     * The image path in an icon's description, from image/ on.
     */
    public static String iconPath(Object icon) {
        // Throws ClassCastException for an icon that is not an ImageIcon. The description's prefix
        // before image/ varies, so it is cut off: "/x/image/iconS/router.gif" gives
        // "image/iconS/router.gif".
        String description = ((ImageIcon) icon).getDescription();
        return description.substring(description.indexOf("image/"));
    }

    public static Set<Integer> ids(ResourceType[] types) {
        // A TreeSet collapses duplicate ids, so the result compares equal to a Set.of of distinct
        // ids.
        Set<Integer> ids = new TreeSet<Integer>();
        for (ResourceType type : types) {
            ids.add(type.getId());
        }
        return ids;
    }
}
