package com.beldatra.external.sf.color;

import java.awt.Color;

/**
 * Stand-in for one entry of the host's colour settings: a key, its label and its colour.
 */
public class ColorInfo {
    private final String key;

    private final String label;

    private final Color color;

    public ColorInfo(String key, String label, Color color) {
        this.key = key;
        this.label = label;
        this.color = color;
    }

    public String getKey() {
        return key;
    }

    public Color getColor() {
        return color;
    }
}
