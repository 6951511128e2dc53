package com.beldatra.external.sf.color;

import java.util.List;

/**
 * Stand-in for what the host's colour settings call on a module's colour provider.
 */
public interface ColorManager {
    void clear();

    List<ColorInfo> getColorInfo();

    List<ColorInfo> getDefaultColorInfo();

    boolean saveColor(List<ColorInfo> colorInfoList);
}
