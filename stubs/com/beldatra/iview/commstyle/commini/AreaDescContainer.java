package com.beldatra.iview.commstyle.commini;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a named area of the host framework's comm-style files: its descs in file order.
 */
public class AreaDescContainer {
    private final String name;

    private final List<DescContainer> descs = new ArrayList<DescContainer>();

    public AreaDescContainer(String name) {
        this.name = name;
    }

    public String getAreaName() {
        return name;
    }

    /**
     * The descs, or null when the area has none.
     */
    public DescContainer[] getDescContainer() {
        return descs.isEmpty() ? null : descs.toArray(new DescContainer[0]);
    }

    /**
     * The desc of that name, or null.
     */
    public DescContainer getDescContainer(String descName) {
        for (DescContainer desc : descs) {
            if (desc.getDescName().equals(descName)) {
                return desc;
            }
        }
        return null;
    }

    public void addDescContainer(DescContainer desc) {
        descs.add(desc);
    }
}
