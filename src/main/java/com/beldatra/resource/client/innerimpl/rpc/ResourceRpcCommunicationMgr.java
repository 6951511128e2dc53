/*
 * Fetches resource type catalogs from a remote data service through named RPC requests: subnet
 * types, link types, the type IDs of unmanaged subnets, and NE types together with the IDs
 * filtered out of them. Each method builds a request, invokes it, and reads named tables or arrays
 * from the response message. The table-returning methods first inspect the DS_INFO status table,
 * and the link and subnet methods also inspect FAILED_INFO; when those report trouble, the method
 * returns null instead of data. Transport and application errors are logged and rewrapped as
 * ResourceClientException. The class keeps no state besides its logger.
 */
package com.beldatra.resource.client.innerimpl.rpc;

import com.beldatra.external.dsf.base.framework.AppError;
import com.beldatra.external.dsf.base.rpc.DataTable;
import com.beldatra.external.dsf.base.rpc.RpcError;
import com.beldatra.external.dsf.base.rpc.RpcErrorSecurity;
import com.beldatra.external.dsf.base.rpc.RpcMessage;
import com.beldatra.external.dsf.base.rpc.RpcNaming;
import com.beldatra.external.dsf.base.rpc.RpcRequest;
import com.beldatra.external.dsf.base.rpc.RpcResponse;
import com.beldatra.iview.util.log.IviewLogger;
import com.beldatra.resource.client.innerimpl.common.ClientRuntimeInfo;
import com.beldatra.resource.client.innerimpl.common.ExceptionConstant.TypeComponent;
import com.beldatra.resource.client.innerimpl.common.ResourceClientException;
import com.beldatra.resource.client.innerimpl.util.MessageUtil;

import java.util.HashMap;
import java.util.Map;

public class ResourceRpcCommunicationMgr implements ResourceRpcDataIf {
	private static final IviewLogger logger = IviewLogger.getLogger(ResourceRpcCommunicationMgr.class, "EAM");


	
	/**
	 * Get all network types different request interfaces supported by this
	 * agreement
	 * 
	 * @return DataTable type SubnetType
	 */
	public DataTable getAllSubnetTypes() throws ResourceClientException {
		
		// Assigned only after both status checks pass, so an early return leaves the caller with
		// null.
		DataTable resultTables = null;

		DataTable table = null;
		try {

			RpcRequest req = RpcNaming
					.createRequest("eam.ds.getAllSubnetTypes");

			RpcResponse rsp = req.invoke();
			RpcMessage msg = rsp.getMessage();
			
			// DS_INFO carries service-side status rows; an absent or empty table means there is
			// nothing to report, and processing continues.
			table = msg.getTable("DS_INFO");
			if (table != null && table.size() > 0) {
				String errorMessage = MessageUtil.getInstance().processDSInfo(
						table, "com.beldatra.eam.client.control.rpccontrol.RpcCommunicationMgr", 
						"getAllSubnetTypes", "");
				// Any non-null message from processDSInfo, including an empty string, counts as
				// failure and yields null rather than an exception.
				if (errorMessage != null || "".equals(errorMessage)) {
					logger
							.debug("Request all SubnetTypes information failed!");
					return null;
				}

			}
			
			// FAILED_INFO is examined only when it is present and has rows. Rows that produce no
			// messages abort with null, while rows that do produce messages still let the method
			// go on to return the SubnetType table.
			table = msg.getTable("FAILED_INFO");
			String[] failMessages = null;
			if (table != null && table.size() > 0) {
				failMessages = MessageUtil.getInstance().processFailInfo(
						table, "com.beldatra.eam.client.control.rpccontrol.RpcCommunicationMgr", 
						"getAllSubnetTypes", "");
				if (failMessages == null || failMessages.length == 0) {
					logger
							.debug("Get the failMessages of AllSubnetTypes is failed!");
					return null;
				}
			}
			

			// Reached only when neither status table stopped the request.
			resultTables = msg.getTable("SubnetType");
		} catch (AppError e) {
			logger.error("has AppError! ", e);
			// Every failure path uses the same COMMON_RPC_ERROR text and differs only in the third
			// argument. AppError and the catch-all pass a fixed TypeComponent code, while both RPC
			// error handlers forward the error code carried by the exception.
			throw new ResourceClientException(MessageUtil.getInstance()
					.getInfoResMessage("COMMON_RPC_ERROR"), ClientRuntimeInfo
					.getEamRunInfo(e),TypeComponent.GET_SN_TYPE_APP_ERROR);
				
		} catch (RpcErrorSecurity e) {
			logger.error("has RpcErrorSecurity! ", e);
			throw new ResourceClientException(MessageUtil.getInstance()
					.getInfoResMessage("COMMON_RPC_ERROR"), ClientRuntimeInfo
					.getEamRunInfo(e),e.getErrorCode() );
		} catch (RpcError e) {
			logger.error("has RpcError! ", e);
			throw new ResourceClientException(MessageUtil.getInstance()
					.getInfoResMessage("COMMON_RPC_ERROR"), ClientRuntimeInfo
					.getEamRunInfo(e),e.getErrorCode());
		} catch (Exception e) {
			// Catch-all for anything else raised while creating, invoking or reading the request,
			// tagged GET_SN_TYPE_ERROR rather than the app-error code.
			logger.error("has Exception! ", e);
			throw new ResourceClientException(MessageUtil.getInstance()
					.getInfoResMessage("COMMON_RPC_ERROR"), ClientRuntimeInfo
					.getEamRunInfo(e),TypeComponent.GET_SN_TYPE_ERROR);
		}
		return resultTables;
	}

	/**
	 * Get all physical connection types to support different interface
	 * 
	 * @return DataTable LinkTypes
	 */
	public DataTable getAllLinkTypes() throws ResourceClientException {
		
		DataTable resultTables = null;
		DataTable table = null;
		try {

			// Follows the same sequence as getAllSubnetTypes, with its own request name, the
			// LinkType result table and the GET_LK_TYPE codes.
			RpcRequest req = RpcNaming.createRequest("eam.ds.getAllLinkTypes");
			RpcResponse rsp = req.invoke();
			RpcMessage msg = rsp.getMessage();
			table = msg.getTable("DS_INFO");
			if (table != null && table.size() > 0) {
				String errorMessage = MessageUtil.getInstance().processDSInfo(
						table, "com.beldatra.eam.client.control.rpccontrol.RpcCommunicationMgr", 
						"getAllLinkTypes", "");
				// Same rule as for subnet types: any non-null message means failure and a null
				// result.
				if (errorMessage != null || "".equals(errorMessage)) {
					logger.debug("Request all LinkTypes information failed!");
					return null;
				}
			}
			
			table = msg.getTable("FAILED_INFO");
			String[] failMessages = null;
			if (table != null && table.size() > 0) {
				failMessages = MessageUtil.getInstance().processFailInfo(
						table, "com.beldatra.eam.client.control.rpccontrol.RpcCommunicationMgr", 
						"getAllLinkTypes", "");
				// FAILED_INFO rows that yield no messages abort with null; rows that yield
				// messages still allow LinkType to be returned.
				if (failMessages == null || failMessages.length == 0) {
					logger
							.debug("Get the failMessages of AllLinkTypes is failed!");
					return null;
				}
			}

			resultTables = msg.getTable("LinkType");
		} catch (AppError e) {
			logger.error("has AppError! ", e);
			throw new ResourceClientException(MessageUtil.getInstance()
					.getInfoResMessage("COMMON_RPC_ERROR"), ClientRuntimeInfo
					.getEamRunInfo(e),TypeComponent.GET_LK_TYPE_APP_ERROR);
			
		} catch (RpcErrorSecurity e) {
			logger.error("has RpcErrorSecurity! ", e);
			throw new ResourceClientException(MessageUtil.getInstance()
					.getInfoResMessage("COMMON_RPC_ERROR"), ClientRuntimeInfo
					.getEamRunInfo(e),e.getErrorCode());
		} catch (RpcError e) {
			logger.error("has RpcError! ", e);
			throw new ResourceClientException(MessageUtil.getInstance()
					.getInfoResMessage("COMMON_RPC_ERROR"), ClientRuntimeInfo
					.getEamRunInfo(e),e.getErrorCode());
		} catch (Exception e) {
			logger.error("has Exception! ", e);
			throw new ResourceClientException(MessageUtil.getInstance()
					.getInfoResMessage("COMMON_RPC_ERROR"), ClientRuntimeInfo
					.getEamRunInfo(e),TypeComponent.GET_LK_TYPE_ERROR);
		}
		return resultTables;
	}

	/**
	 * Obtain the type IDs of the unmanaged subnets.
	 * 
	 * @return int[], or null if the request fails
	 */
	public int[] getAllNoManager() throws ResourceClientException {
		// Unlike the other methods, any Exception here is logged and turned into a null return, so
		// this body never throws the declared ResourceClientException.
		try {
			int[] resultTable = null;

			RpcRequest req = RpcNaming
					.createRequest("eam.ds.prv.getNoManagedSubnetTypeIds");
			RpcResponse rsp = req.invoke();
			RpcMessage msg = rsp.getMessage();
			// The IDs arrive as an int array under MXUTYPEIDS, not as a DataTable.
			resultTable = msg.getIntArray("MXUTYPEIDS");
			return resultTable;

		} catch (Exception e) {
			logger.error("Get NoManager Types From Ds has Exception! ", e);
			return null;
		}
	}

	/**
	 * Get all NE types before filtering together with the filtered NE type IDs
	 * 
	 * @return map with the keys "allNodeType" and "deleteNeTypeIDs"
	 */
	public Map<String, DataTable> getAllNeTypesAndDelID() throws ResourceClientException {
			
		// Filled only on the success path; callers get null, not an empty map, when DS_INFO
		// reports a message.
		Map<String, DataTable> resultMap = new HashMap<String, DataTable>();
		DataTable resultTables = null;
		DataTable deleteTables = null;

		try {
			DataTable table = null;
			RpcRequest req = RpcNaming.createRequest("eam.ds.getAllNeTypesNotFilter");
			req.addArgument("filterNeTypeID", 1);
			RpcResponse rsp = req.invoke();
			RpcMessage msg = rsp.getMessage();
			// Only DS_INFO is checked here; unlike the other table methods, there is no
			// FAILED_INFO step.
			table = msg.getTable("DS_INFO");
			if (table != null && table.size() > 0) {
				String errorMessage = MessageUtil.getInstance().processDSInfo(
						table, "com.beldatra.eam.client.control.rpccontrol.RpcCommunicationMgr",
						"getAllNeTypesNotFilter", "");
				if (errorMessage != null || "".equals(errorMessage)) {
					logger.debug("Request all NeTypes information where before filter From Ds failed!");
					return null;
				}
			}
			resultTables = msg.getTable("ALLNETYPENOTFILTER");
			deleteTables = msg.getTable("FilterNeTypeID");
			// Both keys are fixed strings named in the ResourceRpcDataIf contract, and the tables
			// are stored as returned, without a null check.
			resultMap.put("allNodeType", resultTables);
			resultMap.put("deleteNeTypeIDs", deleteTables);

		} catch (AppError e) {
			logger.error("has AppError! ", e);
			throw new ResourceClientException(MessageUtil.getInstance()
					.getInfoResMessage("COMMON_RPC_ERROR"), ClientRuntimeInfo
					.getEamRunInfo(e),TypeComponent.GET_NE_TYPE_APP_ERROR);
			
		} catch (RpcErrorSecurity e) {
			logger.error("has RpcErrorSecurity! ", e);
			throw new ResourceClientException(MessageUtil.getInstance()
					.getInfoResMessage("COMMON_RPC_ERROR"), ClientRuntimeInfo
					.getEamRunInfo(e),e.getErrorCode());
		} catch (RpcError e) {
			logger.error("has RpcError! ", e);
			throw new ResourceClientException(MessageUtil.getInstance()
					.getInfoResMessage("COMMON_RPC_ERROR"), ClientRuntimeInfo
					.getEamRunInfo(e),e.getErrorCode());
		} catch (Exception e) {
			logger.error("has Exception! ", e);
			// Uses GET_NE_TYPE_ERROR for the catch-all, which keeps NE-type failures apart from
			// the subnet and link codes.
			throw new ResourceClientException(MessageUtil.getInstance()
					.getInfoResMessage("COMMON_RPC_ERROR"), ClientRuntimeInfo
					.getEamRunInfo(e),TypeComponent.GET_NE_TYPE_ERROR);
		}
		return resultMap;
	}

	

}
