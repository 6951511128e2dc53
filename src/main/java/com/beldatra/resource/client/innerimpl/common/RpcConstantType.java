/*
 * Holds the shared string keys and integer result codes that the resource client uses around its
 * remote calls. They are grouped into three nested classes: field and table names for data-service
 * info records, keys for a failed-item table, and numeric error codes. Every member is a
 * compile-time constant, so javac copies its value into each class that reads it, and a changed
 * value only reaches callers that are recompiled. Many codes are a base plus an offset, so moving
 * RET_BASE or a sub-base shifts every code built on it.
 */
package com.beldatra.resource.client.innerimpl.common;

public class RpcConstantType
{
    /**
     * Keys naming the fields of a data-service info record. The nested class is non-static, but
     * its constants are read without an instance, as in RpcConstantType.DsInfo.ID.
     */
    public class DsInfo
    {
        public final static String DS_INFO = "DS_INFO";
        public final static String ID = "ID";
        public final static String TYPE = "TYPE";
        public final static String DESC = "DESC";
        public final static String SCENE = "SCENE";
        public final static String STACK = "STACK";
        public final static String WARN = "WARN";
        public final static String ERROR = "ERROR";
        public final static String ERROR_CODE = "ERROR_CODE";
        /**
         * Same string as FailedInfo.FAILED_TABLE, so both names resolve to one key.
         */
        public final static String FAILED_INFO = "FAILED_INFO";
        /**
         * The table-name values are short and differ from the constant names: NE_TABLE_NAME is
         * "NE", SUBNET_TABLE_NAME is "SUBNET", LINK_TABLE_NAME is "LINK".
         */
        public final static String NE_TABLE_NAME = "NE";
        public final static String SUBNET_TABLE_NAME = "SUBNET";
        public final static String LINK_TABLE_NAME = "LINK";
    }
    
    /**
     * Keys for the failed-item table; beside the ERROR_SOURCE key it declares two marker values,
     * "AS" and "DS".
     */
    public class FailedInfo
    {
        public final static String FAILED_TABLE = "FAILED_INFO";
        public final static String ID = "ID";
        public final static String ERROR_CODE = "ERROR_CODE";
        public final static String ERROR_SOURCE = "ERROR_SOURCE";
        public final static String AS_ERROR_SOURCE = "AS";
        public final static String DS_ERROR_SOURCE = "DS";
    }

    /**
     * Integer result codes, where zero means success. The value ranges separate the layers: 100 to
     * 122 for communication, 10001 to 10401 for generic and detail results derived from RET_BASE,
     * 80001 to 80103 for the data service, and 81003 for topology.
     */
    public class ErrorCode
    {
        /**
         * SUCCESS and RET_SUCCESS are both 0, so a check against either accepts the same value.
         */
        public final static int SUCCESS = 0;
        
        //通信通用错误码
        public final static int COMMUNICATE_PRC_UNKNOW_ERROR = 100;
        public final static int COMMUNICATE_PRC_INTERRUPTE_ERROR = 101;
        public final static int COMMUNICATE_PRC_TIMEOUT_ERROR = 102;
        public final static int COMMUNICATE_PRC_MOTH_NOT_FOUND_ERROR = 103;
        public final static int COMMUNICATE_PRC_NOT_FOUND_ERROR = 104;
        public final static int COMMUNICATE_PRC_SECURITY_ERROR = 105;
        
        //Mdp服务通信错误码
        public final static int COMMUNICATE_MDP_UNKNOW_ERROR = 111;
        public final static int COMMUNICATE_MDP_TIMEOUT_ERROR = 112;
        public final static int COMMUNICATE_MDP_DISPATCH_ERROR = 113;
        public final static int COMMUNICATE_MDP_TASKMGR_DISPATH_ERROR = 114;
        public final static int COMMUNICATE_MDP_INTERRUPT_ERROR = 115;
        
        //EM服务通信错误码
        public final static int COMMUNICATE_EM_UNKNOW_ERROR = 120;
        public final static int COMMUNICATE_EM_TIMEOUT_ERROR = 121;
        public final static int COMMUNICATE_EM_INTERRUPT_ERROR = 122;        
        
        /**
         * Equals 10103, the same number RET_LABEL_EXISTED derives to (10000 + 100 + 3), so an int
         * comparison matches both.
         */
        public final static int NAME_UNIQUE_ERROR = 10103;
        
        /*****************************个各服务进程 业务错误码********************************/
        
        /*以80开头为数据服务错误*/
        //点对点逻辑关系失败基础错误码
        public final static int DS_UNKNOW_ERROR = 80001;
        public final static int DS_NULL_INPUTPARAMETER = 80002;
        public final static int DS_UNLAWFUL_INPUTPARAMETER = 80003;
        public final static int DS_DATABASE_CONNECT_FAIL = 80004;
        public final static int DS_DATABASE_SEARCH_FAIL = 80005;
        public final static int DS_JOIN_AS_FAIL = 80006;
        public final static int DS_AUTHORITATION_FAIL = 80007;
        public final static int DS_INEXISTENT_OBJECT = 80008;
        public final static int DS_INEXISTENT_PARENT = 80101;
        public final static int DS_FAIL_PARENT = 80102;
        public final static int DS_SAME_NAME = 80103;
        public final static int DS_CANNOT_CREATE_SUBNET_RIGHT = 80018;

        //点对MO逻辑关系失败基础错误码
        public final static int DS_NO_SELECT_OBJ = 80050;
        public final static int DS_NO_SELECT_NE = 80051;
        
        /*以81开头为拓扑服务错误*/
        public final static int DS_NOT_FIND_NODE = 81003;
        public final static int RET_BASE = 10000;
        public final static int RET_SUCCESS = 0;
        /**
         * Partial success is a plain 5000, not derived from RET_BASE, so it sits below every code
         * in the 10000 block.
         */
        public final static int RET_PART_SUCCESS = 5000;
        /**
         * Generic failures occupy RET_BASE + 1 to RET_BASE + 12, that is 10001 to 10012.
         */
        public final static int RET_FAILED = RET_BASE + 1;
        public final static int RET_EXCEPTION = RET_BASE + 2;
        public final static int RET_CHECK_VALID = RET_BASE + 3;
        public final static int RET_CACHE_FAIL = RET_BASE + 4;
        public final static int RET_EXTEND_ERROR = RET_BASE + 5;
        public final static int RET_SVC_INIT_FAILED = RET_BASE + 6;
        public final static int RET_UNMODIFY_ATTR = RET_BASE + 7;
        public final static int RET_VALUE_EMPTY = RET_BASE + 8;
        public final static int RET_POLICY_NOT_SUPPORT = RET_BASE + 9;
        public final static int RET_PARENT_UNMODIFY = RET_BASE + 10;
        public final static int RET_ROOT_PSN_UNMODIFY = RET_BASE + 11;
        public final static int RET_IS_NOT_NUM = RET_BASE + 12;
        
        /**
         * Sub-bases step by 100 from RET_BASE: detail 10100, intel 10200, database 10300 and
         * message 10400. Each code below is its base plus a small offset, so RET_OBJ_NOT_EXIST is
         * 10201.
         */
        public final static int RET_INTEL_BASE = RET_BASE + 200;
        public final static int RET_OBJ_NOT_EXIST = RET_INTEL_BASE + 1;
        
        public final static int RET_DB_BASE = RET_BASE + 300;
        public final static int RET_HDB_ERROR = RET_DB_BASE + 1;
        public final static int RET_HDB_DELETE_PART = RET_DB_BASE + 2;
        
        public final static int RET_MRB_BASE = RET_BASE + 400;
        public final static int RET_MDP_MSG_INVALID = RET_MRB_BASE + 1;
        
        //Detail错误码
        public final static int RET_DETAIL_BASE = RET_BASE + 100;
        public final static int RET_TYPE_NOT_EXIST = RET_DETAIL_BASE + 1;
        public final static int RET_LABEL_EMPTY = RET_DETAIL_BASE + 2;
        public final static int RET_LABEL_EXISTED = RET_DETAIL_BASE + 3;
        public final static int RET_DN_INVALID = RET_DETAIL_BASE + 4;
        public final static int RET_DN_EXISTED = RET_DETAIL_BASE + 5;
        public final static int RET_DN_TOO_LONG = RET_DETAIL_BASE + 6;
        public final static int RET_PSN_NOT_EXIST = RET_DETAIL_BASE + 7;
        public final static int RET_PNE_NOT_EXIST = RET_DETAIL_BASE + 8;
        public final static int RET_PARENT_INVALID = RET_DETAIL_BASE + 9;
        public final static int RET_OWNER_EMPTY = RET_DETAIL_BASE + 10;
        public final static int RET_CREATE_NE_EXTEND = RET_DETAIL_BASE + 11;
        public final static int RET_CREATE_SN_EXTEND = RET_DETAIL_BASE + 12;
        public final static int RET_DN_NOT_EXIST = RET_DETAIL_BASE + 13;
        public final static int RET_DN_REPEAT = RET_DETAIL_BASE + 14;
        public final static int RET_HAS_CHIILD = RET_DETAIL_BASE + 15;
        public final static int RET_DELETE_ROOT = RET_DETAIL_BASE + 16;
        public final static int RET_DB_ERROR = RET_DETAIL_BASE + 17;
        public final static int RET_EXTEND_CANNOT_DEL = RET_DETAIL_BASE + 18;
        public final static int RET_MODIFY_NE_STATUS_EXT = RET_DETAIL_BASE + 19;
        public final static int RET_MODIFY_FEATUE_EXT = RET_DETAIL_BASE + 20;
        public final static int RET_FEATUE_VALUE_ERROR = RET_DETAIL_BASE + 21;
        public final static int RET_FEATUE_EMPTY = RET_DETAIL_BASE + 22;
        public final static int RET_TYPENAME_EMPTY = RET_DETAIL_BASE + 23;
        public final static int RET_TYPEVALUE_EMPTY = RET_DETAIL_BASE + 24;
        public final static int RET_PARENTTYPE_NOT_EXIST = RET_DETAIL_BASE + 25;
        public final static int RET_TYPE_EXISTED = RET_DETAIL_BASE + 26;
        public final static int RET_LNE_NOT_EXISTED = RET_DETAIL_BASE + 27;
        public final static int RET_RNE_NOT_EXISTED = RET_DETAIL_BASE + 28;
        public final static int RET_PLINK_NOT_EXIST = RET_DETAIL_BASE + 29;
        public final static int RET_PLINK_NOT_SET = RET_DETAIL_BASE + 30;
        public final static int RET_LNEEQUALRNE = RET_DETAIL_BASE + 31;
        public final static int RET_CREATE_LINK_EXTEND = RET_DETAIL_BASE + 32;
        public final static int RET_IS_LINKSET = RET_DETAIL_BASE + 33;
        public final static int RET_NE_DIFF = RET_DETAIL_BASE + 34;
        public final static int RET_MOVE_NE_TOCHILD = RET_DETAIL_BASE + 35;
        public final static int RET_MOVE_NE_TOSELF = RET_DETAIL_BASE + 36;
        public final static int RET_MOVE_SN_TOCHILD = RET_DETAIL_BASE + 37;
        public final static int RET_MOVE_SN_TOSELF = RET_DETAIL_BASE + 38;
        public final static int RET_NE_RELATION_INVALID = RET_DETAIL_BASE + 39;
        public final static int RET_NEREL_FIRST_SECOND_SAME = RET_DETAIL_BASE + 40;
        /**
         * Offset 42 gives 10142; no constant here uses offset 41, which would be 10141.
         */
        public final static int RET_LINK_ALREADY_EXIST = RET_DETAIL_BASE + 42;
    }
}
