package com.dalverio.android.safetypass.mvp.model.entity;

import java.io.Serializable;

/**
 * 通用的可选项（检查类型、项目、状态等）
 */
public class CommonEntity implements Serializable {
    private int id;
    private String name;
    private boolean checked;
    private String tag;

    public void setId(int id) {
        this.id = id;
    }

    public void setId(Long id) {
        this.id = id.intValue();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getTag() {
        return tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
