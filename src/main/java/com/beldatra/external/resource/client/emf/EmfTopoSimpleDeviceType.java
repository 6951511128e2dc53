/*
 * Node-kind element type keyed by device type id, version id and system OID, with a separate
 * object-type id that getId returns. The key and id methods are final, so subclasses cannot change
 * them.
 */
package com.beldatra.external.resource.client.emf;

import com.beldatra.external.resource.client.basicType.SimpleObjectType;

public class EmfTopoSimpleDeviceType
    implements EmfTopoElementType , SimpleObjectType {


    public int m_iDevTypeID;
    public int m_iDevVersionID;
    public String m_szDevSysOID;
    private int m_iObjectTypeID ;

    public EmfTopoSimpleDeviceType(int iDevTypeID, int iDevVersionID, String szDevSysOID , int iObjectTypeID) {

        m_iDevTypeID = iDevTypeID;
        m_iDevVersionID = iDevVersionID;
        m_szDevSysOID = szDevSysOID;
        m_iObjectTypeID = iObjectTypeID ;
    }

	@Override
    public final String getTypeKey() {
        // Joins element type 1, the type id, the version id and the OID with SEPARATOR. For
        // example, ids 10 and 2 with OID s give 1.$.10.$.2.$.s, and a null OID appears as the text
        // null.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getElementType());
        sb.append(SEPARATOR);
        sb.append(m_iDevTypeID);
        sb.append(SEPARATOR);
        sb.append(m_iDevVersionID);
        sb.append(SEPARATOR);
        sb.append(m_szDevSysOID);
        return sb.toString();
    }

    @Override
    public final int getElementType() {
        return TOPO_ELEMENT_TYPE_NODE ;
    }


	@Override
	public String getTreePath() {
		return null;
	}


	@Override
	public String getTypeName() {
		return null;
	}

	@Override
	public final int getId() {
		return m_iObjectTypeID;
	}

}
