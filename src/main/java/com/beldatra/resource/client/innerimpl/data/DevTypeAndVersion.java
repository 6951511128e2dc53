/*
 * Value key pairing a device type id with a version id; equals compares both fields, and the hash
 * shifts the type into the upper 16 bits.
 */
package com.beldatra.resource.client.innerimpl.data;

public class DevTypeAndVersion
{
    private int devTypeID = 0;

    private int devVersionID = 0;

    public DevTypeAndVersion(int devTypeID, int devVersionID)
    {
        this.devTypeID = devTypeID;
        this.devVersionID = devVersionID;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj instanceof DevTypeAndVersion)
        {
            DevTypeAndVersion key = (DevTypeAndVersion) obj;

            if (key.devTypeID == this.devTypeID && key.devVersionID == this.devVersionID)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // For example, type 3 and version 5 give 196608 + 5 = 196613. Versions above 65535 or
        // negative ones spill into the type bits, which only adds collisions, since equals still
        // checks both fields.
        return (this.devTypeID << 16) + this.devVersionID;
    }

    public int getDevTypeID()
    {
        return devTypeID;
    }

    public int getDevVersionID()
    {
        return devVersionID;
    }

}
