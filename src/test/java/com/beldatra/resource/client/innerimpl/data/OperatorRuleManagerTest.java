/*
 * Checks the create, delete, move and child-type rules that OperatorRuleManager builds at load
 * from the types' rule features. A single DataServer and module serve the whole class and are
 * started and stopped once, because the tests only read the rules.
 */
package com.beldatra.resource.client.innerimpl.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beldatra.eam.ds.DataServer;
import com.beldatra.iview.framework.modulemanagement.ModuleManager;
import com.beldatra.resource.client.TestHost;
import com.beldatra.resource.client.innerimpl.ResourceBaseModule;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The operation rules, built at load from the types' rule features.
 */
public class OperatorRuleManagerTest {
    private static DataServer dataServer;

    private static ResourceBaseModule module;

    /**
     * Taken after load; ResourceBaseModuleTest shows that stop resets these rules, so deleting 301
     * is allowed again afterwards.
     */
    private static OperatorRuleManager rules;

    @BeforeClass
    public static void load() throws Exception {
        dataServer = TestHost.startDataServer("");
        module = TestHost.load(new ModuleManager());
        rules = OperatorRuleManager.getInstance();
    }

    @AfterClass
    public static void unload() {
        module.stop();
        dataServer.stop();
    }

    @Test
    public void aConfiguredRuleDeniesAndAMissingOneAllows() {
        // A rule present in a type's features denies, as for deleting 301; with no such rule, as
        // for 100000, the action is allowed.
        assertTrue(rules.isAllowCreateNe(301));
        assertFalse(rules.isAllowDeleteNe(301));
        assertFalse(rules.isAllowCreateNeChild(301));
        assertTrue(rules.isAllowMoveNeSelf(301));
        assertTrue(rules.isAllowDeleteNe(100000));
        assertTrue(rules.isAllowCreateSubnet(200));
        assertFalse(rules.isMoveDestinationSubnet(200));
        assertTrue(rules.isMoveDestinationSubnet(201));
        assertFalse(rules.isAllowCreateLink(10));
        assertTrue(rules.isAllowCreateLink(11));
    }

    @Test
    public void childTypeListsAreWhitelists() {
        // Subnet 0 carries a whitelist of NE child types, so 100000 is refused under it. Subnet
        // 200 has no list, so the lookup gives null and 100000 is allowed.
        assertArrayEquals(new int[] {301, 303}, rules.allowCreateNeChildTypeBySubnet(0));
        assertNull(rules.allowCreateNeChildTypeBySubnet(200));
        assertTrue(rules.isAllowCreateNeChildForSnParent(0, 301));
        assertFalse(rules.isAllowCreateNeChildForSnParent(0, 100000));
        assertTrue(rules.isAllowCreateNeChildForSnParent(200, 100000));
    }

    @Test
    public void subnetChildTypesAreAllowedByEitherTheParentsOrTheChildsList() {
        // Subnet 200 names 0 as its parent, so it is allowed under 0 but not under 1.
        assertArrayEquals(new int[] {0}, rules.parentTypeByCreateSubnet(200));
        assertTrue(rules.isAllowCreateSnChildForSnParent(0, 200));
        assertFalse(rules.isAllowCreateSnChildForSnParent(1, 200));
        // 202 is allowed under 1 but not under 0, and 201 under 1, so a pair can be allowed from
        // either the parent's list or the child's list.
        assertTrue(rules.isAllowCreateSnChildForSnParent(1, 202));
        assertFalse(rules.isAllowCreateSnChildForSnParent(0, 202));
        assertTrue(rules.isAllowCreateSnChildForSnParent(1, 201));
    }
}
