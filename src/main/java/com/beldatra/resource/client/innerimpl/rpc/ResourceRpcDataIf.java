package com.beldatra.resource.client.innerimpl.rpc;

import com.beldatra.external.dsf.base.rpc.DataTable;
import com.beldatra.resource.client.innerimpl.common.ResourceClientException;

import java.util.Map;

/**
 * 资源层远程数据接口区域
 * 
 *
 */
public interface ResourceRpcDataIf {
	
	/**
	 * Get all NE types before filtering together with the filtered NE type IDs
	 * @return map with the keys "allNodeType" and "deleteNeTypeIDs"
	 * @throws ResourceClientException
	 */
	public Map<String, DataTable> getAllNeTypesAndDelID()throws ResourceClientException;

	/**
	 * Get all connection types to support different application interface requirements of the agreement
	 * @return DataTable
	 */
	public DataTable getAllLinkTypes()throws ResourceClientException;

	/**
	 * Get all subnet type to support different application interface requirements of the agreement
	 * @return DataTable
	 */
	public DataTable getAllSubnetTypes()throws ResourceClientException;

	/**
	 * Obtain all not manageable network Nodes Type ID
	 * @return Integer array
	 * @throws ResourceClientException
	 */
	public int[] getAllNoManager()throws ResourceClientException;

}
