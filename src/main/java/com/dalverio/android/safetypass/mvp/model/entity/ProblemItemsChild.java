package com.dalverio.android.safetypass.mvp.model.entity;

import java.io.Serializable;

/**
 * 问题项
 */
public class ProblemItemsChild implements Serializable {
    private int id;
    private String name;
    private boolean checked;

    public void setId(int id) {
        this.id = id;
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
}
