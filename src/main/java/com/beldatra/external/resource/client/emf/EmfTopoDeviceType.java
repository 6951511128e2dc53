/*
 * Concrete network-element type. It extends the simple device key (device type, version, system
 * OID, object type id) with series, protocol and process ids, names, a user-creatable value, a
 * tree name and an extended-attribute bit field. Feature queries read bits of that field. The
 * NEType flags and alarm-enable are read from a string attribute map and default to true when the
 * map or the entry is absent. Icons come from per-type maps keyed by LABEL.
 */
package com.beldatra.external.resource.client.emf;

import com.beldatra.external.resource.client.basicType.NEType;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class EmfTopoDeviceType
    extends EmfTopoSimpleDeviceType
    implements NEType {

	public static final int UNALLOWED_CREATEDEVICE = 0x00;
    public static final int ALLOWED_CREATEDDEVICE_ONVERSION = 0x01;
    public static final int ALLOWED_CREATEDDEVICE_ONPARENTTYPE = 0x02;
    /**
     * Has the same value, 0x02, as ALLOWED_CREATEDDEVICE_ONPARENTTYPE; isSupportOperation tests it
     * against m_iExtAttr.
     */
    public static final int DEVICE_LIKE_LOCAL_NM = 0x02;
    public static final int VIRTUAL_TYPE = 0x04;
    
    public int m_iDevSeriesID;
    public int m_iProtocol;
    public int m_iProcID;
    public String m_szDevSeriesName;
    public String m_szDevTypeName;
    public String m_szDevVersionName;
    public int m_iUserCreatable;
    public String m_strTreeName;
    public boolean m_bSupportZone =false;
    protected int m_iExtAttr = 0;
    protected HashMap<String,Icon> nodeTreeIcon = new HashMap<String,Icon>();
    protected HashMap<String,Icon> nodeMapIcon = new HashMap<String, Icon>();
    protected HashMap<String,String> iconFileNames = new HashMap<String, String>();
    protected Map <String, String> attributes = null;

    public EmfTopoDeviceType(int iSeries, int iDevType, int iVersion, int iObjType, 
    		int iProtocol, int iProcID, String szSeriesName, String szTypeName, 
    		String szVersionName, String szSysOid, int iUserCreateable, String strTreeName, int iExtAttr) {
    	// Delegates to the full constructor with zone support switched off.
    	this(iSeries, iDevType, iVersion, iObjType, 
        		iProtocol, iProcID, szSeriesName, szTypeName,
        		szVersionName, szSysOid, iUserCreateable,strTreeName, iExtAttr, false);
    }

    public EmfTopoDeviceType(int iSeries, int iDevType, int iVersion, int iObjType, 
    		int iProtocol, int iProcID, String szSeriesName, String szTypeName, 
    		String szVersionName, String szSysOid, int iUserCreateable, String strTreeName, int iExtAttr, boolean bSupportZone) {
    	// The superclass keeps the device type, version, OID and object type id, which make up
    	// getTypeKey and getId.
    	super(iDevType, iVersion, szSysOid, iObjType);
        m_iDevSeriesID = iSeries;
        m_iProtocol = iProtocol;
        m_iProcID = iProcID;
        m_szDevSeriesName = szSeriesName;
        m_szDevTypeName = szTypeName;
        m_szDevVersionName = szVersionName;
        m_iUserCreatable = iUserCreateable;
        m_strTreeName = strTreeName;
        this.m_bSupportZone = bSupportZone;
        this.m_iExtAttr =iExtAttr;
    }
    
    /**
     * Builds typeName:versionName. For example, type X10 with version V2 gives X10:V2. A null type
     * name gives :V2, and a null version leaves out the colon.
     */
    public String toString(){
    	StringBuffer szBuf = new StringBuffer();
    	String szColon = ":";
    	if(m_szDevTypeName != null){
    		szBuf.append(m_szDevTypeName);
    	}
    	if(m_szDevVersionName != null){
    		szBuf.append(szColon).append(m_szDevVersionName);
    	}
    	return szBuf.toString();
    }
    
    public boolean isSupportMMLS(){
    	// Tests bit value 1 of m_iExtAttr; a value of 3 sets both this flag and
    	// isSupportOperation.
    	if((m_iExtAttr & 1) == 0)
    		return false;
    	return true;
    }
    
    //判断该型号是否支持操作
    public boolean isSupportOperation(){
    	// Tests bit value 2; for example, m_iExtAttr 6 has it set and 5 does not.
    	return (m_iExtAttr & DEVICE_LIKE_LOCAL_NM) == DEVICE_LIKE_LOCAL_NM;
    }
    
    //获取网元类型的扩展属性
    public int getExtAttr(){
    	return this.m_iExtAttr;
    }


	@Override
	public boolean isEnableAlarm() {
		return getAttributesBooleanValue("alarm-enable");
	}

	@Override
	public ImageIcon getMapIcon() {
		// Returns null when nothing is stored under LABEL; the cast throws ClassCastException if a
		// non-ImageIcon Icon is stored there.
		return (ImageIcon) nodeMapIcon.get(LABEL);
	}

	@Override
	public ImageIcon getTreeIcon() {
		return (ImageIcon) nodeTreeIcon.get(LABEL);
	}

	@Override
	public String getProperty(String name)
	{
	    // Returns null when no attribute map is set, unlike the boolean flags, which default to
	    // true.
	    if (attributes != null) {
	        return attributes.get(name);
	    }
	    return null;
	}

	@Override
	public boolean isEnableNESynchronize() {

        return getAttributesBooleanValue("NESynchronize-enable");
	}

	@Override
	public boolean isEnableAlarmSynchronize() {
		return getAttributesBooleanValue("AlarmSynchronize-enable");
	}

	@Override
	public boolean isTrueNE() {
		return getAttributesBooleanValue(NEType.IS_TRUENE);
	}
	
	/**
	 * A missing map or entry yields true. A present entry goes through Boolean.valueOf, so only
	 * "true" in any letter case gives true, and text such as "yes" or "1" gives false.
	 */
	private boolean getAttributesBooleanValue(String attributeName){
		if (attributes != null) {
			String featureValue = attributes.get(attributeName);
			if (featureValue != null) {
				return  Boolean.valueOf(featureValue).booleanValue();
			}
        }
        
		return true;
	}

	@Override
	public String getLabel() {
		// Both the label and the type name are the device type name, without the version.
		return m_szDevTypeName;
	}

	@Override
	public String getTypeName() {
		return m_szDevTypeName;
	}
}
