package com.beldatra.iview.commstyle.commini;

/**
 * Stand-in for a name/value item of a desc in the host framework's comm-style files.
 */
public class ParasItem {
    private final String name;

    private String value;

    ParasItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    void setValue(String value) {
        this.value = value;
    }
}
