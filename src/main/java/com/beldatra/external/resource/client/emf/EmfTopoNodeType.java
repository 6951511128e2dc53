/*
 * Node type identified by a string id and a name, with an editability value and an
 * extended-attribute bit field. With the two-argument constructor, editability defaults to 1 and
 * the attributes to 0.
 */
package com.beldatra.external.resource.client.emf;

public class EmfTopoNodeType
{
    public String m_szTypeID;
    public String m_szTypeName;
    //节点是否可编辑
    public int m_iNodeEdited = 1;
        /*节点的扩展属性*/
    private int m_iExtAttr = 0;

    public EmfTopoNodeType(String szTypeID, String szTypeName)
    {
        m_szTypeID = szTypeID;
        m_szTypeName = szTypeName;
    }

    public EmfTopoNodeType(String szTypeID, String szTypeName, int iNodeEdited, int iExtAttr)
    {
        this(szTypeID, szTypeName);
        m_iNodeEdited = iNodeEdited;
        m_iExtAttr = iExtAttr;
    }

    public boolean isVirtualNode()
    {
    	// Bit value 1 marks a virtual node and bit value 2 marks rights checking, so attribute 3
    	// makes both queries true.
    	if((m_iExtAttr & 1) == 1)
    		return true;
    	return false;
    }

    public boolean isCheckRight()
    {
    	if((m_iExtAttr & 2) == 2)
    		return true;
    	return false;
    }

    public int getExtAttr()
    {
    	return m_iExtAttr;
    }

    public String toString()
    {
        return m_szTypeName;
    }
}
