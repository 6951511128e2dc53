/*
 * Turns numeric result codes and the error tables returned over RPC into localized text from the
 * InfoRes property bundle of the resource plugin, and logs each failure along the way. Every
 * lookup goes through getInfoResMessage, which loads the bundle once into a static field and falls
 * back to the key itself when a lookup fails. processErrorCode handles numeric codes: it tries
 * getError's switch first and then its own, and the table helpers call it once per row. Callers
 * reach the methods through the lazily created getInstance object, although all shared state lives
 * in static fields.
 */
package com.beldatra.resource.client.innerimpl.util;

import com.beldatra.external.dsf.base.rpc.DataRecord;
import com.beldatra.external.dsf.base.rpc.DataTable;
import com.beldatra.iview.framework.pluginmanagement.Plugin;
import com.beldatra.iview.framework.pluginmanagement.PluginManager;
import com.beldatra.iview.util.log.IviewLogger;
import com.beldatra.resource.client.innerimpl.common.RpcConstantType.ErrorCode;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

public final class MessageUtil
{
    private static final IviewLogger logger = IviewLogger.getLogger(MessageUtil.class,"EAM");

    /**
     * Created on the first getInstance call; it holds no state of its own, because the bundle
     * cache is static.
     */
    private static MessageUtil instance = null;

    /**
     * Shared bundle cache, filled by getInfoResourceBundle on first use and kept for the life of
     * the class; nothing resets it, so a changed property file is not read again.
     */
    private static ResourceBundle infoRes = null;

    /**
     * private constructor
     */
    private MessageUtil()
    {
    }

    /**
     * get a instance of MessageUtil
     * @return MessageUtil
     */
    public static MessageUtil getInstance()
    {
        if (instance == null)
        {
            instance = new MessageUtil();
        }

        return instance;
    }

    /**
     * get resource Message
     */
    public String getInfoResMessage(String key)
    {
        try
        {
            // Any failure here is caught below, whether a missing key, a missing plugin or a null
            // key, so callers never see an exception from the lookup.
            return getInfoResourceBundle().getString(key);
        }
        catch (Exception e)
        {
            logger.error("Can't find resource for bundle of key, key = " + key, e);
            // The key itself becomes the text, so an unknown entry still shows something readable;
            // for example, a missing RET_DN_INVALID entry yields the string RET_DN_INVALID.
            return key;
        }
    }

    /**
     * get InfoResource
     */
    private ResourceBundle getInfoResourceBundle()
    {
        if (infoRes == null)
        {
            // The plugin is looked up by the fixed id resource. If it is absent, the resulting
            // exception lands in getInfoResMessage's catch and infoRes stays null, so the next
            // call tries again.
            Plugin plugin = PluginManager.getInstance().getPlugin("resource");

            infoRes = plugin.getResource().getResourceBundleFromPropertyFile("InfoRes");
        }

        return infoRes;
    }

    /**
     * Maps the first group of result codes to bundle keys. Code 80018 is formatted with the right
     * name; any other code gives null, and processErrorCode looks it up in its own switch.
     */
    private String getError(int resultLabel,String rightName)
    {
        String message = null;

        switch (resultLabel)
        {
            case ErrorCode.RET_DN_NOT_EXIST:
                message = getInfoResMessage("RET_DN_NOT_EXIST");
                break;
                
            case ErrorCode.RET_MOVE_SN_TOCHILD:
                message = getInfoResMessage("RET_MOVE_SN_TOCHILD");
                break;

            case ErrorCode.RET_LINK_ALREADY_EXIST:
                message = getInfoResMessage("RET_LINK_ALREADY_EXIST");
                break;

            case ErrorCode.DS_UNKNOW_ERROR:
                message = getInfoResMessage("DS_UNKNOW_ERROR");
                break;
                
            case ErrorCode.DS_NULL_INPUTPARAMETER:
                message = getInfoResMessage("DS_NULL_INPUTPARAMETER");
                break;

            case ErrorCode.DS_UNLAWFUL_INPUTPARAMETER:
                message = getInfoResMessage("DS_UNLAWFUL_INPUTPARAMETER");
                break;

            case ErrorCode.DS_DATABASE_CONNECT_FAIL:
                message = getInfoResMessage("DS_DATABASE_CONNECT_FAIL");
                break;

            case ErrorCode.DS_DATABASE_SEARCH_FAIL:
                message = getInfoResMessage("DS_DATABASE_SEARCH_FAIL");
                break;

            case ErrorCode.DS_JOIN_AS_FAIL:
                message = getInfoResMessage("DS_JOIN_AS_FAIL");
                break;

            case ErrorCode.DS_AUTHORITATION_FAIL:
                message = getInfoResMessage("DS_AUTHORITATION_FAIL");
                break;

            case ErrorCode.DS_INEXISTENT_OBJECT:
                message = getInfoResMessage("DS_INEXISTENT_OBJECT");
                break;
                
            case ErrorCode.DS_CANNOT_CREATE_SUBNET_RIGHT:
                // The only case in either switch whose text depends on the caller's right name.
                message = getNotRight(rightName);
                break;

            case ErrorCode.DS_INEXISTENT_PARENT:
                message = getInfoResMessage("DS_INEXISTENT_PARENT");
                break;

            case ErrorCode.DS_FAIL_PARENT:
                message = getInfoResMessage("DS_FAIL_PARENT");
                break;

            case ErrorCode.DS_SAME_NAME:
                message = getInfoResMessage("DS_SAME_NAME");
                break;

            default:
                message = null;
                break;
        }

        return message;
    }

    /**
     * Returns null only for ErrorCode.SUCCESS. Any other code gets text, and the
     * TSRESULT_SERVERERROR entry is the fallback when neither switch knows the code; for example,
     * an unlisted code gets null from getError and then takes the default branch below.
     */
    public String processErrorCode(int resultFlag,String rightName)
    {
        if(resultFlag == ErrorCode.SUCCESS)
            return null;
        String message = getError(resultFlag,rightName);
        if(message != null)
        {
            // Code and text are joined with no separator, so code 7 with text Name exists is
            // logged as 7Name exists.
            logger.error(resultFlag + message);
            return message;
        }
        // Reached only when getError returned null, so codes that getError maps never get here.
        switch (resultFlag)
        {
        case ErrorCode.RET_TYPE_NOT_EXIST:
            message = getInfoResMessage("RET_TYPE_NOT_EXIST");
            break;

        case ErrorCode.RET_LABEL_EMPTY:
            message = getInfoResMessage("RET_LABEL_EMPTY");
            break;
            
        case ErrorCode.RET_LABEL_EXISTED:
            message = getInfoResMessage("RET_LABEL_EXISTED");
            break;
            
        case ErrorCode.RET_DN_INVALID:
            message = getInfoResMessage("RET_DN_INVALID");
            break;
            
        case ErrorCode.RET_DN_EXISTED:
            message = getInfoResMessage("RET_DN_EXISTED");
            break;
            
        case ErrorCode.RET_DN_TOO_LONG:
            message = getInfoResMessage("RET_DN_TOO_LONG");
            break;
            
        case ErrorCode.RET_PSN_NOT_EXIST:
            message = getInfoResMessage("RET_PSN_NOT_EXIST");
            break;
            
        case ErrorCode.RET_PNE_NOT_EXIST:
            message = getInfoResMessage("RET_PNE_NOT_EXIST");
            break;
            
        case ErrorCode.RET_PARENT_INVALID:
            message = getInfoResMessage("RET_PARENT_INVALID");
            break;

        case ErrorCode.RET_CREATE_NE_EXTEND:
            message = getInfoResMessage("RET_CREATE_NE_EXTEND");
            break;
            
        case ErrorCode.RET_CREATE_SN_EXTEND:
            message = getInfoResMessage("RET_CREATE_SN_EXTEND");
            break;

        case ErrorCode.RET_DN_NOT_EXIST:
            message = getInfoResMessage("RET_DN_NOT_EXIST");
            break;
            
        case ErrorCode.RET_EXTEND_CANNOT_DEL:
            message = getInfoResMessage("RET_EXTEND_CANNOT_DEL");
            break;

        case ErrorCode.RET_LNE_NOT_EXISTED:
            message = getInfoResMessage("RET_LNE_NOT_EXISTED");
            break;
            
        case ErrorCode.RET_RNE_NOT_EXISTED:
            message = getInfoResMessage("RET_RNE_NOT_EXISTED");
            break;
            
        case ErrorCode.RET_PLINK_NOT_EXIST:
            message = getInfoResMessage("RET_PLINK_NOT_EXIST");
            break;
            
        case ErrorCode.RET_CREATE_LINK_EXTEND:
            message = getInfoResMessage("RET_CREATE_LINK_EXTEND");
            break;
            
        default:
            message = getInfoResMessage("TSRESULT_SERVERERROR");
            break;
        }
        logger.error(resultFlag + message);
        return message;
    }
    
    /**
     * message for missing subnet creation right, formatted with the right name
     */
    private String getNotRight(String rightName)
    {
        // MessageFormat puts rightName in place of the {0} placeholder, and single quotes in the
        // bundle text must be doubled to survive. If the key is missing, the key itself becomes
        // the pattern and the right name does not appear.
        return MessageFormat.format(getInfoResMessage("DS_CANNOT_CREATE_SUBNET_RIGHT"),rightName);
    }

    /**
     * The message chosen by the switch goes only to the log. The caller always receives the
     * generic COMMON_RPC_ERROR text, whatever the code.
     */
    public String processCommunicateErrorCode(int errorCode)
    {
        String errorMsg = null;
        switch (errorCode)
        {
            case ErrorCode.COMMUNICATE_PRC_UNKNOW_ERROR:
                errorMsg = getInfoResMessage("COMMUNICATE_PRC_UNKNOW_ERROR");
                break;

            case ErrorCode.COMMUNICATE_PRC_INTERRUPTE_ERROR:
                errorMsg = getInfoResMessage("COMMUNICATE_PRC_INTERRUPTE_ERROR");
                break;

            case ErrorCode.COMMUNICATE_PRC_TIMEOUT_ERROR:
                errorMsg = getInfoResMessage("COMMUNICATE_PRC_TIMEOUT_ERROR");
                break;

            case ErrorCode.COMMUNICATE_PRC_MOTH_NOT_FOUND_ERROR:
                errorMsg = getInfoResMessage("COMMUNICATE_PRC_MOTH_NOT_FOUND_ERROR");
                break;

            case ErrorCode.COMMUNICATE_PRC_NOT_FOUND_ERROR:
                errorMsg = getInfoResMessage("COMMUNICATE_PRC_NOT_FOUND_ERROR");
                break;

            case ErrorCode.COMMUNICATE_PRC_SECURITY_ERROR:
                errorMsg = getInfoResMessage("COMMUNICATE_PRC_SECURITY_ERROR");
                break;

            case ErrorCode.COMMUNICATE_MDP_UNKNOW_ERROR:
                errorMsg = getInfoResMessage("COMMUNICATE_MDP_UNKNOW_ERROR");
                break;
                
            case ErrorCode.COMMUNICATE_MDP_TIMEOUT_ERROR:
                errorMsg = getInfoResMessage("COMMUNICATE_MDP_TIMEOUT_ERROR");
                break;
            
            case ErrorCode.COMMUNICATE_MDP_DISPATCH_ERROR:
                errorMsg = getInfoResMessage("COMMUNICATE_MDP_DISPATCH_ERROR");
                break;

            case ErrorCode.COMMUNICATE_MDP_TASKMGR_DISPATH_ERROR:
                errorMsg = getInfoResMessage("COMMUNICATE_MDP_TASKMGR_DISPATH_ERROR");
                break;

            case ErrorCode.COMMUNICATE_MDP_INTERRUPT_ERROR:
                errorMsg = getInfoResMessage("COMMUNICATE_MDP_INTERRUPT_ERROR");
                break;

            case ErrorCode.COMMUNICATE_EM_UNKNOW_ERROR:
                errorMsg = getInfoResMessage("COMMUNICATE_EM_UNKNOW_ERROR");
                break;

            case ErrorCode.COMMUNICATE_EM_TIMEOUT_ERROR:
                errorMsg = getInfoResMessage("COMMUNICATE_EM_TIMEOUT_ERROR");
                break;

            case ErrorCode.COMMUNICATE_EM_INTERRUPT_ERROR:
                errorMsg = getInfoResMessage("COMMUNICATE_EM_INTERRUPT_ERROR");
                break;

            // Unlisted codes leave errorMsg null, which the log line below reports as is null.
            default :
                break;
        }

        logger.error("error code = " + errorCode + "; error message = "
            + (errorMsg == null ? "is null." : errorMsg));

        errorMsg = getInfoResMessage("COMMON_RPC_ERROR");

        return errorMsg;
    }
    /**
     * Scans every record of a DS information table. The first ERROR row that yields a message sets
     * the return value, and the SCENE value and any non-empty STACK of every row are logged.
     * Returns null for a null or empty table, or when no ERROR row produces text.
     */
    public String processDSInfo(DataTable dsInfoTable,String className,String methodName,String rightName)
    {
        String errorMessage = null;
        if (dsInfoTable != null && dsInfoTable.size() > 0)
        {
            DataRecord record = null;
            logger.error("DS sever have exception ! start");
            for (Iterator<DataRecord> iter = dsInfoTable.iterator(); iter.hasNext();)
            {
                record = iter.next();

                // 错误信息
                if ((errorMessage == null || "".equals(errorMessage))
                    && (record.get("TYPE") != null && record.get("TYPE").equals("ERROR")))
                {
                    logger.error("ds error id = " + record.getInt("ID") );
                    // Once errorMessage is non-empty, later ERROR rows are only logged. A SUCCESS
                    // id returns null here and so leaves room for the next ERROR row.
                    errorMessage = processErrorCode(record.getInt("ID"),rightName);
                }
                logger.error(record.get("SCENE"));

                // Rows without a stack trace skip only the STACK log line; the loop goes on to the
                // next record.
                if ((record.get("STACK") == null) || "".equals(record.get("STACK")))
                {
                    continue;
                }
                logger.error(record.get("STACK"));

            }
            logger.error("DS sever have exception ! end");
                
        }
        return errorMessage;
    }
    /**
     * Only a non-empty table named FAILED_INFO, ignoring surrounding blanks, is processed;
     * anything else returns null. The result has one slot per row, in iteration order.
     */
    public String[] processFailInfo(DataTable table,String className,String methodName,String rightName)
    {
        String[] failMessages = null ;
        if ((table != null) && 
            (table.size() > 0) && 
            (table.getName().trim().equals("FAILED_INFO")))
        {
            failMessages = new String[table.size()];
            int i = 0;
            for (Iterator<DataRecord> iter = table.iterator(); iter.hasNext();)
            {
                DataRecord record = iter.next();
                // Rows with a null ID keep a null slot but are still logged, and the message comes
                // from ERROR_CODE, not from ID. For example, three rows whose second has no ID
                // give [text, null, text].
                if(record.get("ID") != null){
                    failMessages[i] = getInstance().processErrorCode(record.getInt("ERROR_CODE"),rightName);
                }

                StringBuffer buf = new StringBuffer();
                buf.append(record.get("ID"));
                buf.append(" | ");
                buf.append(record.get("ERROR_CODE")); // error code
                buf.append(" | ");
                buf.append(record.get("ERROR_SOURCE"));
                buf.append(" | ");
                if(failMessages[i] == null)
                {
                    buf.append("");
                }
                else{
                    buf.append(failMessages[i]);
                }
                
                        logger.error(buf.toString());
                        // Advanced for every row, so slot i always matches the i-th record.
                        i++;
            }
            
            return failMessages;
        }
        return failMessages;
    }
    /**
     * Unlike processFailInfo, returns an empty map rather than null when the table does not
     * qualify, and keys each message by the row's ID value. Rows without an ID are neither stored
     * nor logged, and a repeated ID keeps the later row's message.
     */
    public HashMap processFailInfoForDelete(DataTable table,String className,String methodName,String rightName)
    {
        HashMap failMessages = new HashMap();
        if ((table != null) && 
            (table.size() > 0) && 
            (table.getName().trim().equals("FAILED_INFO")))
        {

            String failMessage = null;
            for (Iterator<DataRecord> iter = table.iterator(); iter.hasNext();)
            {
                DataRecord record = iter.next();
                if(record.get("ID") != null){
                    failMessage = getInstance().processErrorCode(record.getInt("ERROR_CODE"),rightName);
                    failMessages.put(record.get("ID"),failMessage);


                    StringBuffer buf = new StringBuffer();
                    buf.append(record.get("ID"));
                    buf.append(" | ");
                    buf.append(record.get("ERROR_CODE")); // error code
                    buf.append(" | ");
                    buf.append(record.get("ERROR_SOURCE"));
                    buf.append(" | ");
                    if(failMessage == null)
                    {
                        buf.append("");
                    }
                    else{
                        buf.append(failMessage);
                    }
                    
                            logger.error(buf.toString());

                }
            }
            return failMessages;
        }
        return failMessages;
    }
    /**
     * Builds an ID/DESC table with one row per input record, where DESC is processErrorCode's text
     * for the record's integer ID. A null param gives null; if an exception occurs part-way, the
     * rows added so far are returned.
     */
    public DataTable processDsInfoForTable(String tableName,String rightName,DataTable param)
    {
        DataTable result = null ;
        if(param != null)
        {
            try
            {
                result = new DataTable(tableName);
                result.setColumns(new String[]{"ID", "DESC" });
                int id = -1;
    
                for (Iterator<DataRecord> iter = param.iterator(); iter.hasNext();)
                {
                    DataRecord element = new DataRecord(result);
                    DataRecord record = iter.next();
                    id = record.getInt("ID");
    
                    element.set("ID",id);
                    // A SUCCESS id stores a null DESC.
                    element.set("DESC",processErrorCode(id,rightName));
    
                   result.add(element);
                }
            }
            catch (Exception e)
            {
                logger.error("parse " + tableName + "Exception ", e);
            }
        }
        return result;
    }
    /**
     * Works like processDsInfoForTable, but ID is copied unchanged and DESC uses the ERROR_CODE
     * value itself as the bundle key, bypassing the numeric switches; an unknown key yields the
     * code text. Exceptions are logged by message only, and the partial table is returned.
     */
    public DataTable processErrorTable(String tableName,DataTable param)
    {
    	DataTable result = null ;
        if(param != null)
        {
            try
            {
            	result = new DataTable(tableName);
                result.setColumns(new String[]{"ID", "DESC" });
    
                for (Iterator<DataRecord> iter = param.iterator(); iter.hasNext();)
                {
                	DataRecord element = new DataRecord(result);
                    DataRecord record = iter.next();
    
                    element.set("ID",record.get("ID"));
                    element.set("DESC",getInstance().getInfoResMessage(record.get("ERROR_CODE")));
    
                    result.add(element);
                }
            }
            catch (Exception e)
            {
            	logger.error("parse " + tableName + "Exception " + e.getMessage());
            }
        }
        return result;
    }
}
