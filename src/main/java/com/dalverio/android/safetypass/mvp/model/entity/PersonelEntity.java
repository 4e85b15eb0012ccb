package com.dalverio.android.safetypass.mvp.model.entity;

import java.io.Serializable;

/**
 * 可选择的人员，type 表示选择的用途
 */
public class PersonelEntity implements Serializable {
    private int id;
    private String name;
    private boolean checked;
    private int type;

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

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setType(int type) {
        this.type = type;
    }
}
