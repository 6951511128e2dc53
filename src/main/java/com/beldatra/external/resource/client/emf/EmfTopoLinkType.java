/*
 * Concrete link type built on the simple link id. It adds a name, a user-creatable flag, a class
 * value, a process id and an optional list of valid port type ids. It answers ResourceType the
 * same way EmfTopoDeviceType does: icons come from per-type maps under LABEL, and properties and
 * alarm-enable come from a string attribute map, with alarm-enable defaulting to true.
 */
package com.beldatra.external.resource.client.emf;

import com.beldatra.external.resource.client.basicType.LinkType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class EmfTopoLinkType
    extends EmfTopoSimpleLinkType
    implements LinkType
{
    public static final int VIRTUAL_LINK_TYPE= 0x00;

    public String m_szTypeName;
    //用户是否能创建该link类型。
    public boolean m_bUserCreateable;
    //link类型。
    public int m_iClass;
    public int m_iProcID;

    /**
     * Raw list; null until setValidPortTypeList stores the caller's list by reference, without
     * copying it.
     */
    public LinkedList m_lstValidPortTypeID = null;


	protected HashMap<String,Icon> nodeTreeIcon = new HashMap<String,Icon>();
    protected HashMap<String,Icon> nodeMapIcon = new HashMap<String, Icon>();
    protected HashMap<String,String> iconFileNames = new HashMap<String, String>();
    protected Map <String, String> attributes = null;

    public EmfTopoLinkType(int iTypeID, String szTypeName, boolean bUserCreateable, int iClass, int iProcID)
    {
    	// Only the type id goes to the superclass, so the key becomes 3.$.id, for example 3.$.7
    	// for id 7.
    	super(iTypeID);
        m_szTypeName = szTypeName;
        m_bUserCreateable = bUserCreateable;
        m_iClass = iClass;
        m_iProcID = iProcID;
    }

    public String toString()
    {
        return m_szTypeName;
    }

    public void setValidPortTypeList(LinkedList lstValidPortType)
    {
    	m_lstValidPortTypeID = lstValidPortType;
    }

	@Override
	public boolean isEnableAlarm() {
        // With no map or no entry, the method falls through to true; a present entry is true only
        // when it reads "true" in any letter case.
        if (attributes != null) {
            String featureValue = attributes.get(ALARM_ENABLE);
            if (featureValue != null) {
                return  Boolean.valueOf(featureValue).booleanValue();
            }
        }
        return true;
	}

	@Override
	public ImageIcon getMapIcon() {
		return (ImageIcon) nodeMapIcon.get(LABEL);
	}

	@Override
	public ImageIcon getTreeIcon() {
		return (ImageIcon) nodeTreeIcon.get(LABEL);
	}

	@Override
	public String getProperty(String name)
	{
	    if (attributes != null) {
	        return attributes.get(name);
	    }
	    return null;
	}


	@Override
	public String getLabel() {
		// The label and the type name are the same stored name, which is also what toString
		// returns.
		return m_szTypeName;
	}

	@Override
	public String getTypeName() {
		return m_szTypeName;
	}

}
