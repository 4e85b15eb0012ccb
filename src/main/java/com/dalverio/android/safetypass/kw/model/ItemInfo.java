/*
 * Holds a title, a description and a selected flag as plain fields with no checks. A new instance
 * has null text and is unselected until the setters are called.
 */
package com.dalverio.android.safetypass.kw.model;

public class ItemInfo {
    private String title;
    private String description;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelected() {
        return selected;
    }
}
