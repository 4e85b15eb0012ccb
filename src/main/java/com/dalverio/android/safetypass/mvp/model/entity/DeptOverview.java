/*
 * A per-unit summary of checks, holding the unit's name and id and three counters. Gson reads the
 * counters from "finishNum", "problemNum" and "checkNum" through SerializedName, and the getters
 * return them under different names. The class has no logic; it only stores what it is given.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class DeptOverview {
    private String deptName;
    private int deptId;
    /**
     * Field name and JSON key differ: the value comes from "finishNum".
     */
    @SerializedName(value = "finishNum")
    private int rectifiedCount;
    /**
     * Taken from "problemNum", the same key DeptInfoGroup uses for its problem count.
     */
    @SerializedName(value = "problemNum")
    private int hiddenDangersCount;
    /**
     * Taken from "checkNum". The three counts are stored separately, and no relation between them
     * is checked.
     */
    @SerializedName(value = "checkNum")
    private int checkedCount;

    public int getCheckedCount() {
        return checkedCount;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getHiddenDangersCount() {
        return hiddenDangersCount;
    }

    public int getRectifiedCount() {
        return rectifiedCount;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setHiddenDangersCount(int hiddenDangersCount) {
        this.hiddenDangersCount = hiddenDangersCount;
    }

    public void setRectifiedCount(int rectifiedCount) {
        this.rectifiedCount = rectifiedCount;
    }
}
