/*
 * Link-kind element type identified only by an integer type id, which serves both as getId and as
 * the second part of its key. The tree path and type name are null here; EmfTopoLinkType overrides
 * the name.
 */
package com.beldatra.external.resource.client.emf;

import com.beldatra.external.resource.client.basicType.SimpleObjectType;

public class EmfTopoSimpleLinkType
    implements EmfTopoElementType, SimpleObjectType {

 
    
    public int m_iTypeID;

    public EmfTopoSimpleLinkType(int iTypeID) {
        m_iTypeID = iTypeID;
    }

	@Override
    public final String getTypeKey() {
        // Gives 3.$.id, for example 3.$.12 for id 12.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getElementType());
        sb.append(SEPARATOR);
        sb.append(m_iTypeID);
        return sb.toString();
    }

    @Override
    public final int getElementType() {
        return TOPO_ELEMENT_TYPE_LINK;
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
		return m_iTypeID;
	}

}
