package com.beldatra.resource.client.innerimpl.common;

/**
 * This class is to define the error code
 * 
 * 
 */
public class ExceptionConstant
{
       
    /**
     * This interface is to define the error code of type component
     */
    public interface TypeComponent
    {
        
        /**
         * Error code of constant getNEType application
         */
        long GET_NE_TYPE_APP_ERROR = 140000;

        /**
         * Error code of failing to get network element type
         */
        long GET_NE_TYPE_ERROR = 140001;

        /**
         * Error code of constant getSubnetType application
         */
        long GET_SN_TYPE_APP_ERROR = 140002;

        /**
         * Error code of failing to get subnet type
         */
        long GET_SN_TYPE_ERROR = 140003;

        /**
         * Error code of constant getLinkType application
         */
        long GET_LK_TYPE_APP_ERROR = 140004;

        /**
         * Error code of failing to get link type
         */
        long GET_LK_TYPE_ERROR = 140005;
        
    }
}
