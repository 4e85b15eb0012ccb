package com.dalverio.android.safetypass.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 检查项，在检查项列表中是组下的子项
 */
public class CheckItemsChild implements MultiItemEntity, Serializable {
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

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
