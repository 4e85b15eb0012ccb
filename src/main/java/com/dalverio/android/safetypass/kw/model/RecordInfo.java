/*
 * Holds a record's title, URL, priority and checked flag. Title, URL and priority are set only
 * through the constructors, while checked can change later through its setter.
 */
package com.dalverio.android.safetypass.kw.model;

public class RecordInfo {
    private String title;
    private String url;
    private int priority;
    private boolean checked;

    /**
     * Leaves every field at its default: null text, priority 0 and unchecked.
     */
    public RecordInfo() {
    }

    /**
     * Leaves priority at 0 and checked false.
     */
    public RecordInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public RecordInfo(String title, String url, int priority, boolean checked) {
        this.title = title;
        this.url = url;
        this.priority = priority;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getUrl() {
        return url;
    }

    public boolean isChecked() {
        return checked;
    }
}
