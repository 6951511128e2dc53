/*
 * Submap-kind element type identified by an integer id, which serves as getId and as the second
 * part of its key. A static getTypeKey builds the same key from an id alone, so callers can form a
 * submap key without an instance.
 */
package com.beldatra.external.resource.client.emf;

import com.beldatra.external.resource.client.basicType.SimpleObjectType;

public class EmfTopoSimpleSubmapType
    implements EmfTopoElementType, SimpleObjectType {

    public int m_iSubmapTypeID;
    public String m_szTypeName;
    public EmfTopoSimpleSubmapType(int iTypeID) {
        m_iSubmapTypeID = iTypeID;
    }
    public EmfTopoSimpleSubmapType(int iTypeID,String m_szTypeName) {
    	m_iSubmapTypeID = iTypeID;
    	this.m_szTypeName=m_szTypeName;
    }

	@Override
    public final String getTypeKey() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getElementType());
        sb.append(SEPARATOR);
        sb.append(m_iSubmapTypeID);
        return sb.toString();
    }

    @Override
    public final int getElementType() {
        return TOPO_ELEMENT_TYPE_SUBMAP;
    }

	/**
	 * 根据id生成ElementType的Key值 
	 * @param iSubmapTypeID
	 * @return 格式如下：typeId.$.id  
	 */
	public static final String getTypeKey(int iSubmapTypeID) {
        // Uses the constant 2 directly, matching what getElementType returns for instances.
        StringBuffer sb = new StringBuffer();
        sb.append(TOPO_ELEMENT_TYPE_SUBMAP);
        sb.append(SEPARATOR);
        sb.append(iSubmapTypeID);
        return sb.toString();
	}

	@Override
	public String getTreePath() {
		return null;
	}
	@Override
	public final String getTypeName() {
		return null; //unsupported feature
	}
	@Override
	public final int getId() {
		return m_iSubmapTypeID;
	}

}
