/*
 * A second-level row in the unit-detail expandable list: a problem item name and an int status,
 * filled from the "problemName" and "status" keys through Gson's SerializedName mapping.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 单位详情二级列表项，内容为问题项名称
 */
public class DeptInfoChild implements MultiItemEntity {

    /**
     * 问题项名称
     */
    @SerializedName(value = "problemName")
    private String problemItemName;
    /**
     * 问题项状态
     */
    @SerializedName(value = "status")
    private int itemState;



    public int getItemState() {
        return itemState;
    }

    public String getProblemItemName() {
        return problemItemName;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public void setProblemItemName(String problemItemName) {
        this.problemItemName = problemItemName;
    }

    /**
     * Returns the fixed row type 1 for every child; DeptInfoGroup returns 0, and the adapter uses
     * that difference to tell child rows from group rows.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
