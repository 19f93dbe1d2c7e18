package com.jalvivio.app.singx.Models;

/**
 * One row of a checkbox list: its text and whether it is ticked (not at first).
 */
public class ModelCheckboxItem {

    private final String item;
    private boolean selected;

    public ModelCheckboxItem(String item) {
        this.item = item;
    }

    public String getItem() {
        return item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
