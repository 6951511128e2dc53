/*
 * Holds the resource client's shared constants as public static finals, with no methods. They
 * cover result and error codes, object and type ids, topology start and kind selectors, size and
 * coordinate limits, property and configuration keys, icon folders, and a few AWT and Swing
 * display objects. Nested static classes group keys by the file or feature they serve, and callers
 * reach them as ConstantType.Inner.NAME; Type also inherits every DEVTYPE_FEATRUE_NAME constant.
 * TopoLabelColor reads the outer TOPO_OBJECT_SELECT_BORDER_COLOR, a non-constant object field, so
 * initialising that nested class also initialises ConstantType. Many values are declared more than
 * once under different names, and changing one copy leaves the others as they were.
 */
package com.beldatra.resource.client.innerimpl.common;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * ConstantType 常量都归在这个类里面
 * 
 * 
 */
public class ConstantType
{
    /**
     * NE_TYPE_ISVISIBLENE_NE
     */
	public static final String NE_TYPE_ISVISIBLENE_NE = "isVisibleNE";
    /**
     * NOT_VISIBLE
     */
	public static final String NOT_VISIBLE = "false";

    /**
     * TopoLabelColor.BACK_SELECTED_COLOR refers to this same Color instance, so changing it here
     * also changes the background of selected labels.
     */
    public static final Color TOPO_OBJECT_SELECT_BORDER_COLOR = new Color(0, 102, 153);
    /**
     * Lower-case two-letter ISO 639-1 codes, the same form that java.util.Locale.getLanguage
     * returns for English and Chinese.
     */
    public static final String LANGUAGE_EN = "en";

    public static final String LANGUAGE_ZH = "zh";

    public static final int DefaultMinThisId = -1;

    public static final int ALARM_LENGTH = 15;



    /**
     * Root ids 0, 1 and 2 go physical, logical, machine, but the start selectors and the topo
     * kinds below use other values and orders, so the three sets must not be mixed: logical is 1
     * here, 2 as LOGICAL_START and 2 as LOGICAL_TOPO, while machine is 2 here, 1 as MACHINE_START
     * and 3 as MACHINE_TOPO.
     */
    public static final int PHYSICAL_ROOT_ID = 0;

    public static final int LOGICAL_ROOT_ID = 1;

    /**
     * MACHINEROOT_ID further down is 202; the two names differ only by an underscore and hold
     * different values.
     */
    public static final int MACHINE_ROOT_ID = 2;

    public static final int NENAME = 0;

    public static final int NETYPE = 1;

    public static final int NEALARMSTATUS = 2;

    public static final int NECONNECTSTATUS = 3;

    /**
     * MAX_LENGTH and TEXT_FIELD_LENGTH are both 64 but are separate constants;
     * NAMESEARCHABLE_MAX_LENGTH is one more, 65, and TEXT_AREA_LENGTH is 127.
     */
    public static final int MAX_LENGTH = 64;

    public static final String SEARCH_RESULT_NAME = "searchObjectName";

    public static final String FILTER_TEXT = "text";

    public static final String FILTER_MULTI = "multicombo";

    public static final int TEXT_FIELD_LENGTH = 64;

    public static final int TEXT_AREA_LENGTH = 127;

    public static final int NAMESEARCHABLE_MAX_LENGTH = 65;

    public static final int TOOL_TIP_HEIGHT = 25;

    public static final int COL_INDEX = 0;

    /**
     * The zoom limits are reciprocals: 4 is 2 to the power 2 and 0.25 is 2 to the power -2, so the
     * span is two doublings either side of 1.0, and 4 times 0.25 gives exactly 1. MIN_ZOOMIN_VALUE
     * has to stay below this value for the two to form a range.
     */
    public static final double MAX_ZOOMIN_VALUE = 4d;

    public static final double MIN_ZOOMIN_VALUE = 0.25d;

    public static final int MACHINEROOT_ID = 202;
    
    /**
     * SUCCESS is 0 and the five local failure codes from ADAPTER_ERROR to CORBA_TIMEOUT run from
     * -1 down to -5, so any result below zero is one of them, while every five-digit result code
     * declared below is positive and at least RESULT_BASE, 34000.
     */
    public static final int  SUCCESS = 0;
    
    //适配器出问题
    public static final  int ADAPTER_ERROR = -1;
    
    //通讯问题
    public static final  int COMMUNICATION_ERROR = -2;
    
    //CORBA调用失败
    public static final int CORBA_ERROR = -3;
    
    // 无需修改
    public static final int NOMODIFY = -4;
    
    //CORBA调用超时
    public static final int CORBA_TIMEOUT = -5;
    
    
    
    /**
     * 名称重复
     */
    public static final int NAME_UNIQUE_ERROR = 34101;
    
    /**
     * 对象被锁住
     */
    public static final  int TSRESULT_OBJECTLOCKED = 36870;
    
    /**
     * 部分成功
     */
    public static final int PARTITIONAL_SUCCESS = 35600;
    
    /**
     * 目标对象不存在
     */
    public static final int  TSRESULT_TARGETOBJEXITED = 35302;
    
    /**
     * token 认证失败
     */
    public static final int TOKEN_WRONG_KICKOUT = 36526;
    
    /**
     * The TOKEN_WRONG_ codes run from 36526 (TOKEN_WRONG_KICKOUT) through 36529 without gaps;
     * TSRESULT_TOKEN_WRONG is 36532 and lies outside that run, so a check on 36526 to 36529 does
     * not include it.
     */
    public static final int TOKEN_WRONG_SINGLEMODE =  36527 ;
    
    public static final int TOKEN_WRONG_CALLBACK = 36528;
    
    public static final int TOKEN_WRONG_UNKNOWN = 36529;
    
    
    /**
     * Subnet上层子网 错误
     */
    public static final int TSRESULT_TARGETSUBNETINVALID = 35002;
    
    /*********************************
     * 拓扑返回结果
     *******************************************/
    /**
     * 对象已经存在
     */
    public static final int  TSRESULT_OBJECTEXIST = 34102;
    
    /**
     * 链路存在
     */
    public static final  int TSRESULT_PHISIVALLINKEXIST = 35106;
    
    /**
     * 端口号标识无效
     */
    public static final int TSRESULT_LINKPOINTINVALID = 34206;
    
    /**
     * 对象不存在
     */
    public static final int  TSRESULT_OBJECTNOTEXIST = 34402;

    /**
     * 拓扑点节的网元有链路
     */
    public static final int  TSRESULT_NODEHASLINK = 34204;
    
    /**
     * moveSubnet时 新的父子网错误
     */
    public static final int TSRESULT_NEWPARENTSUBNETINCORRECT = 35401;

    /**
     * Token权限正确
     */
    public static final  int TSRESULT_TOKEN_RIGHT = 36530;
    
    /**
     * Token出错
     */
    public static final  int TSRESULT_TOKEN_WRONG = 36532;
    
    
    /**
     * 名称无效，为空
     */
    public static final int  TSRESULT_INVALIDNAME = 36536;
    
    /**
     * 未知的安全对象类型
     */
    public static final  int  TSRESULT_UNKNOWNSECUOBJ = 36538;
    
    /**
     * 校验证书超过权限
     */
    public static final  int  TSRESULT_EXCEEDRIGHT = 35700;

    /**
     * 无效的token
     */
    public static final  int TSRESULT_INVALIDTOKEN = 35701;
    
    /**
     * 用户被锁住
     */
    public static final  int TSRESULT_USERLOCKED = 35702;
    
    /********************************拓扑结束*************************************/
    
    /**
     * 所有的数据处理完成
     */
    public static final int  TSRESULT_ALLDATADONE = 35501;
    


    /**
     * These are eleven consecutive no-access codes, 36601 through 36611. TSRESULT_NO_ACCESS_RIGHT
     * is 36531, between TSRESULT_TOKEN_RIGHT (36530) and TSRESULT_TOKEN_WRONG (36532), so it lies
     * outside this block.
     */
    public static final int TSRESULT_NO_ACCESS_CREATE_VIRTUAL_TOPO_OBJECT = 36601;
    public static final int TSRESULT_NO_ACCESS_DELETE_VIRTUAL_TOPO_OBJECT = 36602;
    public static final int TSRESULT_NO_ACCESS_MODIFY_VIRTUAL_TOPO_OBJECT = 36603;
    public static final int TSRESULT_NO_ACCESS_CREATE_SUBNET              = 36604;
    public static final int TSRESULT_NO_ACCESS_DELETE_SUBNET              = 36605;
    public static final int TSRESULT_NO_ACCESS_MODIFY_SUBNET              = 36606;
    public static final int TSRESULT_NO_ACCESS_MODIFY_OBJECT_POSITION     = 36607;
    public static final int TSRESULT_NO_ACCESS_CREATE_LOGICAL_TOPO_AND_VIEW = 36608;
    public static final int TSRESULT_NO_ACCESS_DELETE_LOGICAL_TOPO_AND_VIEW = 36609;
    public static final int TSRESULT_NO_ACCESS_MODIFY_LOGICAL_TOPO_AND_VIEW = 36610;
    public static final int TSRESULT_NO_ACCESS_LOCKUNLOCK_OBJECT_POSITION = 36611;
    public static final int TSRESULT_NO_ACCESS_RIGHT          = 36531;

    /**定义ID编号规则，方便管理
     * Graph使用的ID编号请从101开始
     * Data API 使用的ID编号请从200开始
     */
    public static final int  BRANCH_CLASS_SERVER_ID = 9;
    
    /**
     * The class server ids 9 to 14, the PHY_ ids 1 to 4 and PHY_ROOT_CLASS_SERVER_ID at 105 are
     * all distinct, and only 105 reaches 101, the starting point the note above sets for Graph
     * ids.
     */
    public static final int  SUBNET_CLASS_SERVER_ID = 10;
    
    public static final int  NODE_CLASS_SERVER_ID = 11;
    
    public static final int  LINK_CLASS_SERVER_ID = 12;
    
    public static final int  LINKSET_CLASS_SERVER_ID = 13;
    
    public static final int  MAPPINGSUBNET_CLASS_SERVER_ID = 14;
    
    /**
     * The PHY_ ids keep the subnet, node, link, linkset order of SUBNET through LINKSET, each 9
     * lower: SUBNET 10 minus 9 gives PHY_SUBNET 1, and LINKSET 13 minus 9 gives PHY_LINKSET 4.
     * BRANCH and MAPPINGSUBNET have no PHY_ counterpart.
     */
    public static final int  PHY_SUBNET_CLASS_SERVER_ID = 1;
    
    public static final int  PHY_NODE_CLASS_SERVER_ID = 2;
    
    public static final int  PHY_LINK_CLASS_SERVER_ID = 3;
    
    public static final int  PHY_LINKSET_CLASS_SERVER_ID = 4;
    
    public static final int  PHY_ROOT_CLASS_SERVER_ID = 105;
    
	/**
	 * RESULT_SUCCESS repeats SUCCESS (0), and RESULT_ALLDATADONE repeats TSRESULT_ALLDATADONE
	 * (35501), as separate declarations. MapConstantType.SUCCESS_REUSLT is also 0, and its
	 * FAIL_REUSLT has the same value as ADAPTER_ERROR, -1.
	 */
	public static final int RESULT_SUCCESS = 0;
	
	/**
	 * No five-digit result code in this class is below this base; the smallest, NAME_UNIQUE_ERROR
	 * at 34101, is RESULT_BASE plus 101.
	 */
	public static final int RESULT_BASE = 34000;
	//TOPOservice的allDataDone
	public static final int RESULT_ALLDATADONE = 35501;
    /**
     * FRESH_DADA_EVENT further down is 2, so the two event values stay distinct when compared in
     * the same place.
     */
    public static final int ALARM_COLOR_CHANGE_EVENT =1;
    
    /**
	 * 默认启动的子网
	 */
	public static final int DEFAULT_START_SUBNET = -1;
	/**
	 * The start selectors take 0 to 3, and DEFAULT_START_SUBNET at -1 lies outside that range, so
	 * it never equals any of the four.
	 */
	public static final int PHYSICAL_START = 0;

	public static final int MACHINE_START = 1;
	
	public static final int LOGICAL_START = 2;
	
	public static final int ELECTRONICMAP_STRAT = 3;

	public static final int HORIZONTAL_OFFSET = 70;

	public static final int VERTICAL_OFFSET = 100;
	
	public static final int PAGE_SIZE = 25;

	public static final double SCALE_NUMBER = 0.6;
	
	/**
	 * 9999 differs from every other root id here: PHYSICAL_ROOT_ID 0, LOGICAL_ROOT_ID 1,
	 * MACHINE_ROOT_ID 2, MACHINEROOT_ID 202 and MSCPOOL_ROOT_ID 1001.
	 */
	public static final int TOPO_ROOT_ID = 9999;
	
	//OMC 客户端建立的OMC对象的ID是100000
	public static final int OMC_ID=100000;
	
	//虚拟节点id
	public static final int VIRTUAL_NODE_ID = 301;
	
	//虚拟链路 类型ID
	public static final int VIRTUAL_LINK_ID = 10;
	
	//物理链路绑定时根据keyword放入两个属性
	public static final String MOVE_IN = "moveIn";
	public static final String MOVE_OUT = "moveOut";
	
	//搜索linkset绑定的link时需要这个关键字
	public static final String LINK_SET_KEYWORD_PROPERTY = "linkSetKeyword";
	
	/**
	 * Topo kinds start at 1, unlike the root ids and start selectors, which start at 0.
	 */
	public static final int PHYSICAL_TOPO = 1;

	public static final int LOGICAL_TOPO = 2;
	
	public static final int MACHINE_TOPO = 3;
	
	public static final int FRESH_DADA_EVENT = 2;
	
	/**
	 * The checksum values are long, and -1 and 0 differ, so the reset value can be told apart from
	 * the initial one by value alone.
	 */
	public static final long RESET_CHECKSUM = -1L;
	
	public static final long INIT_CHECKSUM = 0L;
	
	/**
	 * -1 is also the value of DefaultMinThisId, DEFAULT_START_SUBNET, ADAPTER_ERROR and
	 * MapConstantType.FAIL_REUSLT; these are separate constants that only compare equal by value.
	 */
	public static final int INIT_PARENTID = -1;
	
	/**
	 * This is the char with code 3, a non-printing control character, not the digit '3', whose
	 * code is 51.
	 */
	public static final char INCR_SEPARATOR = 3;
	
    public static final int INIT_BUFFERLENGTH = 300;
    /**
     * 逻辑拓扑视图类型id
     * */
    
    public static final int LOGICAL_VIEW_TYPE = 260;
    
    /**
     * LOGICAL_SUBNET_TYPE (250) and PHYSICAL_SUBNET_TYPE (200) have the same values as
     * TypeID.TOPO_SUBNET_TYPE and TypeID.EAM_COMMON_SUBNET_TYPE; LOGICAL_VIEW_TYPE, 260, has no
     * copy in TypeID.
     */
    public static final int LOGICAL_SUBNET_TYPE = 250;
    
    public static final int PHYSICAL_SUBNET_TYPE = 200;
    
    /**
     * 默认拓扑Matrix行数
     */
    public static final int MATRIX_ROW_SIZE =48;
    
    /**
     * 默认拓扑Matrix列数
     */
    public static final int MATRIX_COLUMN_SIZE =48;
    
    /**
     * The default of 48 rows and 48 columns lies between these limits, 1 and 2000.
     */
    public static final int MATRIX_MIN_SIZE =1;
    
    public static final int MATRIX_MAX_SIZE =2000;
    
    public static final int MARGIN =12;
    
    /**
     * The coordinate bounds are symmetric around zero, and the widest span, X_MAX minus X_MIN, is
     * 2,000,000, far below Integer.MAX_VALUE (2,147,483,647), so subtracting the bounds in int
     * arithmetic does not overflow.
     */
    public static final int X_MAX = 1000000;
    public static final int Y_MAX = 1000000;
    
    public static final int X_MIN = -1000000;
    public static final int Y_MIN = -1000000;
    
    public static final int NAME_LINE_LEN = 8;
    
    /**
     * PARENTNODE
     */
    public static final String PARENTNODE_PROPERTY = "PARENTNODE";
   
    
    public final static int MSCPOOL_ROOT_ID = 1001;
    
    /**
     * 刷新子网中网元的通知类型
     */
    public static final int REFRESH_NETYPE = 36865;
    
    //TM模块名字
    public static final String TM_MODULE_NAME = "com.beldatra.adapter.message.tm";
    
    /*****************************************begin  Common Resource XML 相关常量*******************************/
    
    public static class CommonresourceXML{
    	/**
    	 * VIRTUALNE and OMC repeat the outer VIRTUAL_NODE_ID (301) and OMC_ID (100000), and TypeID
    	 * repeats both again; every copy has to be changed together for them to stay equal.
    	 */
    	public static final int VIRTUALNE = 301;
    	public static final int OMC = 100000;
    	/**
    	 * This is the same string as Type.KIND and Type.SUBNET_KIND.
    	 */
    	public static final String KIND = "kind";
    }
    
    /*****************************************begin NETYPE相关常量*******************************/
    
    
    public static class NeTypeConstant{
    	
    	public static final int TOPO_NE_KIND = 0;
    	
    	public static  final int DEVICE_NE_KIND = 1;
    	
    }
    /*****************************************end NETYPE相关常量*******************************/
    public static final class MapConstantType
    {
        /**
         * 
         * SUCCESS_REUSLT
         */
        public static final int SUCCESS_REUSLT = 0;

        /**
         * FAIL_REUSLT
         */
        public static final int FAIL_REUSLT = -1;
    }

    /*****************************************begin  filterjar.xml 相关常量*******************************/
    public static class FilterjarXml{

    	public static final String BACKGROUND_ITEM_NAME="background";
    	
    }
    /*****************************************end  filterjar.xml 相关常量*******************************/
    
    
    
    /*****************************************begin popupmenu相关常量*******************************/
    
    public static class PopupMenuParameter
    {
        public static final String OWNER_OBJECT="ownerObject";
        
        public static final String OWNER_OBJECT_NUM="ownerObjectNum";
    }
    
    
    
    public static class PopupMenuJarXML
    {
        public static final String LAYOUT_ITEM = "Layout";
        
        public static final String SETBACKGROUND_ITEM = "setbackground";
        
        public static final String ZOOMIN_ITEM = "zoomIn";
        
        public static final String SHOWHIDEREGIONNAME = "showHideRegionName";
        
        public static final String SHOWALL = "showAll";
    }
    
    public static class TopoConfigXML
    {
        
        
        public static final String GRAPHTOOL_CLASSNAME_ITEM = "PGTClazzName";
    }
    
    public static class TopoConfigFileMgrXML
    {
        /**
         * Both are relative paths with no leading slash and no file extension, and they share the
         * prefix conf/topoclient/, differing only in the last segment.
         */
        public static final String DEFAULT_CONFIG_TOPO = "conf/topoclient/topo-config";
        
        public static final String USER_CONFIG_TOPO = "conf/topoclient/user-config";
       
        public static final String USER_CONFIG_TOPO_AREA = "topo";
        
        public static final String NE_MONITOR_FILTER = "nemonitorfilter";
        
        //关键字
        public static final String TOPO_AREA_ALARMBALLOON = "alarmBalloonVisible";
        
        public static final String TOPO_AREA_SHOWREGIONNAME = "showRegionName";
        
        public static final String TOPO_AREA_WINKING = "winking";
        
        public static final String TOPO_AREA_SELECTTYPE = "pictureSizeType";
        
        public static final String TOPO_AREA_ALARMCOUNTER = "alarmCounter";
        
        /**
         * Inside this nested class the simple name MATRIX_ROW_SIZE means this String key and hides
         * the outer int of the same name (48), so the int must be written
         * ConstantType.MATRIX_ROW_SIZE here; MATRIX_COLUMN_SIZE below works the same way.
         */
        public static final String MATRIX_ROW_SIZE = "matrixRowSize";
        
        public static final String MATRIX_COLUMN_SIZE = "matrixColumnSize";
        /**
         * 锁定静默布局
         */
        public static final String LOCK_VIEW = "lockView";
        
        
    }
    
    /*
     * 右键菜单显示控制的rightInfo属性名称
     */
    public static class PopupMenuRightInfo
    {
        
        public static final String POPUPMENU_RIGHTINFO = "popupMenuRightInfo";
        
        public static final String RELATION = "relation";
    }
    
    public static class ModelProcessor
    {
        /**
         * The PARENT_ and PHYSICAL_ keys carry their prefix in the string value, but
         * SELF_NEED_ADD_kEYS and SELF_NEED_REMOVE_KEYS map to needAddKeys and needRemoveKeys, with
         * no self in the value.
         */
        public static final String PARENT_NEED_ADD_KEYS = "parentNeedAddKeys";
        
        public static final String PARENT_NEED_REMOVE_KEYS = "parentNeedRemoveKeys";
        
        public static final String SELF_NEED_ADD_kEYS = "needAddKeys";
        
        public static final String SELF_NEED_REMOVE_KEYS = "needRemoveKeys";
        
        public static final String LOCK_UNLOCK = "lockUnlock";
        
        public static final String PHYSICAL_SUBNET_MOVEIN_KEYS = "physicalSubnetMoveInKeys";
        
        public static final String PHYSICAL_SUBNET_MOVEOUT_KEYS = "physicalSubnetMoveOutKeys";
        
        /**
         * 是否刷新【网元 闪烁 告警球 颜色 声音】的配置
         */
        public static final String IS_NEED_REFRESH_ALARM = "isNeedRefreshAlarm";
        
        /**
         * The value is spelled isGrupNodeDeleteAll, so any literal that refers to this key must
         * use exactly that spelling.
         */
        public static final String GRP_DEL_ALL = "isGrupNodeDeleteAll";
    }
    
    public static class GraphLinkSet
    {
        /**
         * Each flag comes in a plain form and an _E form, and the _E value is the plain value
         * followed by "_E".
         */
        public static final String IS_LABLE_VISIBLE_PARA_NAME = "isLabelVisible";
        
        public static final String IS_LABLE_VISIBLE_E_PARA_NAME = "isLabelVisible_E";
        
        public static final String IS_MEDIA_VISIBLE_PARA_NAME = "isMediaVisible";
        
        public static final String IS_MEDIA_VISIBLE_E_PARA_NAME = "isMediaVisible_E";
    }
    
    /*****************************************begin 虚拟组相关常量*******************************/
	
	public static class TopoTypeID
	{
		//虚拟组的TypeID与普通的Gnode的相同，都为-1
		public static final  int VIRTUAL_LINKSET_TYPEID= -1;
	}
	
	/*****************************************end 虚拟组相关常量*******************************/
    
    
    public static class TopoLabelColor
    {
        /**
         * Each E_ key is its plain key with ELabel in place of label: labelForegroundColor becomes
         * ELabelForegroundColor.
         */
        public static final String E_FOR_COLOR = "ELabelForegroundColor";
        
        public static final String E_BACK_COLOR = "ELabelBackgroundColor";
        
        public static final String E_BORDER_COLOR = "ELabelBorderColor";
        
        public static final String FOR_COLOR = "labelForegroundColor";
        
        public static final String BACK_COLOR = "labelBackgroundColor";
        
        public static final String BORDER_COLOR = "labelBorderColor";
        
        /**
         * Selected labels get white text, a background of TOPO_OBJECT_SELECT_BORDER_COLOR and a
         * border of (153, 153, 204).
         */
        public static final Color FOR_SELECTED_COLOR = Color.white;
        
        public static final Color FOR_UNSELECTED_COLOR = Color.black;
        
        public static final Color BACK_SELECTED_COLOR = TOPO_OBJECT_SELECT_BORDER_COLOR;
        
        /**
         * This is null, not a Color, as is BORDER_UNSELECTED_COLOR, so code reading either must
         * handle null before calling any Color method on it.
         */
        public static final Color BACK_UNSELECTED_COLOR = null;
        
        public static final Color BORDER_SELECTED_COLOR = new Color(153, 153, 204);
        
        public static final Color BORDER_UNSELECTED_COLOR = null;
    }
    
    /*
     * 映射linkset 关键字段
     */
    public static class MappingLinkSetObject
    {
        public static final String MAPPING_LINKSET_KEYWORD = "keyWord";
        
    }
	
    public static class TypePropertityName
    {        
    	/**
    	 * Each name maps to an identical string, and TypeID below gives an int under the same
    	 * name; for example VIRTUAL_NODE_TYPE is "VIRTUAL_NODE_TYPE" here and 301 there.
    	 */
    	public static final String VIRTUAL_NODE_TYPE = "VIRTUAL_NODE_TYPE";
    	public static final String OMC_TYPE = "OMC_TYPE";
        public static final String TOPO_SUBNET_TYPE = "TOPO_SUBNET_TYPE";
        public static final String VIRTUAL_LINK_TYPE = "VIRTUAL_LINK_TYPE";
    }
    
    /**
     * Each value repeats an outer constant: 301 is VIRTUAL_NODE_ID, 100000 is OMC_ID, 250 is
     * LOGICAL_SUBNET_TYPE, 10 is VIRTUAL_LINK_ID, 200 is PHYSICAL_SUBNET_TYPE and 0 is
     * PHYSICAL_ROOT_ID.
     */
    public static class TypeID
    {
    	 public static final int VIRTUAL_NODE_TYPE = 301;
    	 public static final int OMC_TYPE = 100000;
         public static final int TOPO_SUBNET_TYPE = 250;
         public static final int VIRTUAL_LINK_TYPE = 10;
         public static final int EAM_COMMON_SUBNET_TYPE = 200;
         public static final int PHYSICAL_ROOT_ID = 0;
    }
    
    /*****************************************begin 告警级别常量*******************************/
    public static class ALARMLEVEL
    {
        
        /**
         * Hyphenated names such as sound-delay and sound-interval sit beside camel-case ones, so
         * each must be written exactly as given.
         */
        public static final String ID = "id";
        public static final String LABEL = "label";
        public static final String SYNOPSIS="synopsis";
        public static final String COLOR = "color"; 
        public static final String SOUND = "sound";
        public static final String SOUND_DELY = "sound-delay";
        public static final String ISSOUNDING = "isSounding";
        public static final String HIGHLIGHTTIME = "highLightTime";
        public static final String SOUND_INTERVAL = "sound-interval";
        public static final String SOUNDSTATUS = "soundStatus";
        public static final String ISLONGPERIODSETTINGENABLE = "isLongPeriodSettingEnable";
        public static final String LONGTIMEALARMSTATUS = "longTimeAlarmStatus";
    }
    /*****************************************end 告警级别常量*********************************/
    /*****************************************begin 图标选择尺寸相关常量*******************************/
	public static class ICON_SIZE
	{
		/**
		 * The selectors run from -1 to 4, and only SMALL through VERY_LARGE have a folder prefix
		 * below; NONE and EMPTY have none.
		 */
		public static final int NONE= -1;
		public static final int SMALL= 0;
		public static final int MIDDLE= 1;
		public static final int LARGE= 2;
		public static final int VERY_LARGE= 3;
		public static final int EMPTY= 4;
		
		/**
		 * Each folder is PRE_FIX followed by one letter and a slash, so "image/icon" plus "S/"
		 * gives SMALL_FIX. The letters are S, N, M and L in size order, so LARGE uses M and
		 * VERY_LARGE uses L.
		 */
		public static final String SMALL_FIX= "image/iconS/";//40X40
		public static final String MIDDLE_FIX= "image/iconN/";//58X58
		public static final String LARGE_FIX= "image/iconM/";//76X76
		public static final String VERY_LARGE_FIX= "image/iconL/";//96X96
		

		/**
		 * PRE_FIX
		 */
		public static final String PRE_FIX = "image/icon";
		
	}
	
	/**
	 * Type常量
	 */
	public static class Type extends DEVTYPE_FEATRUE_NAME
    {
		/**
		 * Because Type extends DEVTYPE_FEATRUE_NAME, Type.DEV_TYPEID and
		 * DEVTYPE_FEATRUE_NAME.DEV_TYPEID name the same inherited field.
		 */
		public static final String TYPE_ID = "type_id";
		public static final String TYPE_NAME = "type_name";
		public static final String FEATURE_NAME = "feature_name";
		public static final String FEATURE_VALUE = "feature_value";
		public static final String DATA_TYPE = "data_type";
		public static final String PARENT_TYPE_ID = "parent_type_id";
        public static final String PARENT_TYPEID = "parent_typeid";
        /**
         * IS_HIDE_ENALBEL further down holds the same string. TYPE_HIDE_CONST_TRUE is the
         * upper-case "TRUE", and since String.equals is case sensitive, "true" does not equal it.
         */
        public static final String TYPE_HIDE_ENABLE = "hide-enable";
        public static final String TYPE_HIDE_CONST_TRUE = "TRUE";
        public static final String TYPE_IDS = "IDS";
        public static final String LABEL = "label";//LongLabel
        public static final String TREE_ICON = "tree-icon";
        public static final String MAP_ICON = "map-icon";
        public static final String ALARM_ENABLE = "alarm-enable";

        public static final String NESYNCHRONIZE_ENABLE = "NESynchronize-enable";

        public static final String ALARMSYNCHRONIZE_ENABLE = "AlarmSynchronize-enable";

        public static final String IS_TRUENE = "isTrueNE";
        
        public static final String IS_SERVERFILTER = "isServerFilter";

        public static final String IS_CHILDNE = "isChildNE";

        public static final String IS_CONTAINER = "isContainer";
        
        public static final String LINK_PROCID="procid"; 
        
        public static final String IS_CAN_FILTER_CHILDREN = "isCanFilterChildren";
        
        /**
         * This is the same string as SUBNET_KIND below and CommonresourceXML.KIND.
         */
        public static final String KIND = "kind";
        
        /**
         * CLASS
         */
        public static final String CLASS = "class";
        
        /**
         * NEType
         */
        public static final String NE_TYPE = "NEType";

        /**
         * ALLNETYPENOTFILTER
         */
        public static final String ALL_NE_TYPE = "ALLNETYPENOTFILTER";
        
        public static final String SUBNET_TYPE = "SubnetType";

        public static final String LINK_TYPE = "LinkType";

        public static final String LINKSET_TYPE = "LinkSetType";

        public static final String CREATE_BY_CLIENT = "create-by-Client";
        
        /**
         * 拓扑树节点类型
         */
        public static final String LINK_TYPE_TREE_NAME = "link-type-tree-name";
        
        /**
         * 该类型是否是隐藏类型
         */
        public static final String IS_HIDE_ENALBEL = "hide-enable";
        /**
         *（SubnetType）子网的kind。
         */
        public static final String SUBNET_KIND = "kind";
        /**
         * 是否支持网管（子网类型特有特性）。
         */
        public static final String IS_MANAGED = "managedflag";
        /**
         * 注册网元到权限系统控制开关。
         */
        public static final String REGIST_TO_SECURITY="regist-to-security";
    }
	
	/**
	 * Every constant here is also reachable through ConstantType.Type. A new field added here
	 * under a name Type already declares would be hidden by Type's own field when accessed through
	 * Type.
	 */
	public static class DEVTYPE_FEATRUE_NAME
    {

        /**
         * DevTypeID
         */
        public static final String DEV_TYPEID = "DevTypeID";

        /**
         * DevVersionID
         */
        public static final String DEV_VERSIONID = "DevVersionID";

        /**
         * DevSeriesID
         */
        public static final String Dev_SERIESID = "DevSeriesID";

        /**
         * DevTypeName
         */
        public static final String DevTypeName = "DevTypeName";

        /**
         * DevVersionName
         */
        public static final String DevVersionName = "DevVersionName";

        /**
         * DevSeriesName
         */
        public static final String DevSeriesName = "DevSeriesName";

        /**
         * DevSysOID
         */
        public static final String DevSysOID = "DevSysOID";

        /**
         * Protocol
         */
        public static final String Protocol = "Protocol";

        /**
         * DaemonProcID
         */
        public static final String DaemonProcID = "DaemonProcID";

        /**
         * UserCreatable
         */
        public static final String UserCreatable = "UserCreatable";
        
        /**
         * EnableUpdate
         */
        public static final String EnableUpdate = "EnableUpdate";
        
        /**
         * DevTypeTreeName
         */
        public static final String DevTypeTreeName = "DevTypeTreeName";
        
        /**
         * Support Zone
         */
        public static final String SupportZone = "SupportZone";
        
        /**
         * ExtAttr
         */
        public static final String ExtAttr = "ExtAttr";
    }
	
	
	
	/**
	 * 电子地图常量类
	 */
	public static class ElectronicMap{
		
		/**
		 * 默认经度
		 */
		public static final String DEFAULT_LONGITUDE = "83D54\'13\"E";
		
		/**
		 * 默认纬度
		 * 
		 */
		public static final String DEFAULT_LATITUDE = "40D12\'18\"N";
		
		/**
		 * 经度的最小值
		 */
		public static final float LON_MIN = -180.0f;
		
		/**
		 * 经度的最大值
		 */
		public static final float LON_MAX = 180.0f;
		
		/**
		 * 纬度的最小值
		 */
		public static final float LAT_MIN = -90.0f;
		
		/**
		 * 纬度的最大值
		 */
		public static final float LAT_MAX = 90.0f;
		
		 /**
          * 历史数据文件中 节点属性对应值的属性
          */
         public static final String NAME_ATTRIBUTE = "NAME";
         
         /**
          * Mapfile放置的路径
          */
         public static final String MAPFILE_PATH = "style/defaultstyle/conf/topoclient/map/";
         
         /**
          * 导航图层的层ID
          */
         public static final String NAVIGATOR_LAYER_NAME = "navigatorLayer";
         
         /**
          * 导航对象ID
          */
         public static final String NAVIGATOR_OBJECT = "NavigatorObject";
         
         /**
          * 导航面板位置
          */
         public static final String CENTER = "center";
         
         /**
          * 对于1024 * 768 的屏幕，导航窗口宽度上的偏移量，需要根据分辨率进行调整
          */
         public static final int SCREEN_WIDTH_OFFSET = 260;
         
         /**
          * 对于1024 * 768 的屏幕，导航窗口高度上的偏移量，需要根据分辨率进行调整
          */
         public static final int SCREEN_HIGTH_OFFSET = 175;
         
         /**
          * ToolTip的背景颜色
          */
         public static final Color TIP_BACKGROUND_COLOR = new Color(227,232,233);
         /**
          * ToolTip的字体
          */
         public static final Font TIP_FONT = Font.decode("Courier New");
         /**
          * ToolTip的边框颜色
          */
         public static final Color TIP_BORDER_COLOR = new Color(102,102,153);
         /**
          * ToolTip的边框
          */
         public static final Border TIP_BORDER = new LineBorder(TIP_BORDER_COLOR);
	}
}
