package com.beldatra.example;

import com.beldatra.eam.ds.DataServer;
import com.beldatra.external.resource.client.basicType.AlarmLevel;
import com.beldatra.external.resource.client.basicType.LinkType;
import com.beldatra.external.resource.client.basicType.NEType;
import com.beldatra.external.resource.client.basicType.ResourceClientInterface;
import com.beldatra.external.resource.client.basicType.ResourceClientUtil;
import com.beldatra.external.resource.client.basicType.SubnetType;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.resource.client.innerimpl.ResourceBaseModule;
import com.beldatra.resource.client.innerimpl.data.ResourceXmlManagerImpl;

import java.io.FileReader;
import java.io.Reader;

/**
 * The start: the host's part and no more. It starts the DS stand-in on the data file named by the
 * first argument, constructs the resource module as the host does, prints what a caller then reads
 * through ResourceClientUtil, and stops the module.
 */
public class ResourceExample {
    public static void main(String[] args) throws Exception {
        DataServer dataServer = new DataServer();
        // With no argument, args[0] throws before anything has started. The data file is loaded in
        // full before start.
        try (Reader reader = new FileReader(args[0])) {
            dataServer.load(reader);
        }
        dataServer.start();

        // Constructing the module is what publishes the interface read on the next line. No
        // separate start call is made.
        ResourceBaseModule module = new ResourceBaseModule(new ModuleManager(), null, "resource", "resource");
        ResourceClientInterface resource = ResourceClientUtil.getInstance().getResouceClientInterface();
        for (NEType type : resource.getAllNETypes()) {
            System.out.println("NE type " + type.getId() + ": " + type.getLabel() + " (tree " + type.getTreePath() + ")");
        }
        for (SubnetType type : resource.getAllSubnetTypes()) {
            System.out.println("subnet type " + type.getId() + ": " + type.getLabel());
        }
        for (LinkType type : resource.getAllLinkTypes()) {
            System.out.println("link type " + type.getId() + ": " + type.getLabel());
        }
        for (AlarmLevel level : resource.getAlarmLevels()) {
            System.out.println("alarm level " + level.getId() + ": " + level.getLabel() + ", colour "
                    + ResourceXmlManagerImpl.getColorString(level.getColor()));
        }
        // Stopping the module withdraws the published interface and writes the icon cache. The
        // data server stops last, the reverse of the start order.
        module.stop();
        dataServer.stop();
    }
}
