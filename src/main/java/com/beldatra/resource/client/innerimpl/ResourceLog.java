/*
 * Holds the log category name that ResourceBaseModule passes to IviewLogger.
 */
package com.beldatra.resource.client.innerimpl;

/**
 * Description : 资源模块打印日志模板
 */
public class ResourceLog {

    public static final String RESOURCE_LOG = "EAM";
    
}
