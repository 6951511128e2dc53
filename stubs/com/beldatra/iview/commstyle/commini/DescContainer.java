package com.beldatra.iview.commstyle.commini;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a named desc of the host framework's comm-style files: its name/value items in
 * file order.
 */
public class DescContainer {
    private final String name;

    private final List<ParasItem> items = new ArrayList<ParasItem>();

    public DescContainer(String name) {
        this.name = name;
    }

    public String getDescName() {
        return name;
    }

    public int getParasItemCount() {
        return items.size();
    }

    public ParasItem getParasItem(int index) {
        return items.get(index);
    }

    /**
     * The value of the named item, or null when the desc has no such item.
     */
    public String getParasItemValue(String itemName) {
        ParasItem item = findParasItem(itemName);
        return item == null ? null : item.getValue();
    }

    /**
     * Sets an item that the desc holds; a name it does not hold is left out.
     */
    public void setParasItem(String itemName, String value) {
        setParasItem(itemName, value, false);
    }

    /**
     * Sets the named item; with add set, an item the desc does not hold yet is added.
     */
    public void setParasItem(String itemName, String value, boolean add) {
        ParasItem item = findParasItem(itemName);
        if (item != null) {
            item.setValue(value);
        } else if (add) {
            items.add(new ParasItem(itemName, value));
        }
    }

    private ParasItem findParasItem(String itemName) {
        for (ParasItem item : items) {
            if (item.getName().equals(itemName)) {
                return item;
            }
        }
        return null;
    }
}
