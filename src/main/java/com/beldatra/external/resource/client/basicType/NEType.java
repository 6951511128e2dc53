/*
 * Network-element type that adds three boolean feature flags to ResourceType and SimpleObjectType.
 * The string constants hold the attribute names that EmfTopoDeviceType reads to answer these
 * flags.
 */
package com.beldatra.external.resource.client.basicType;

public interface NEType extends ResourceType, SimpleObjectType {
    public final static String IS_TRUENE="isTrueNE";
    public final static String NESYNCHRONIZE_ENABLE="NESynchronize-enable";
    public final static String ALARMSYNCHRONIZE_ENABLE="AlarmSynchronize-enable";
    public boolean isEnableNESynchronize (); 
    public boolean isEnableAlarmSynchronize (); 
    
    public boolean isTrueNE(); 
}
