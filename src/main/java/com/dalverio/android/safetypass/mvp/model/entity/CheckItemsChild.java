package com.dalverio.android.safetypass.mvp.model.entity;

import java.io.Serializable;

/**
 * 检查项
 */
public class CheckItemsChild implements Serializable {
    private Integer id;
    private String name;
    private boolean checked;

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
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
}
