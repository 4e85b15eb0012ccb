/*
 * A top-level group row in the unit-detail expandable list that holds check information (project,
 * checker, countersigner, date, status, problem count) and the child problem rows under it. Gson
 * fills status, problemNum and list through SerializedName. The inherited AbstractExpandableItem
 * tracks the sub-items that the adapter expands.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 单位详情一级组，用于二级列表的展示
 */
public class DeptInfoGroup extends AbstractExpandableItem<DeptInfoChild> implements MultiItemEntity {

    private String projectName;//所属项目
    private String checker;//检查人员
    private String countersigner;//会签人
    private String date;//日期
    //状态
    @SerializedName(value = "status")
    private int groupState;
    /**
     * Read from "problemNum" and stored apart from childList, so nothing here keeps it equal to
     * the number of children.
     */
    @SerializedName(value = "problemNum")
    private int problemCount;
    @SerializedName(value = "list")
    private List<DeptInfoChild> childList;

    public String getChecker() {
        return checker;
    }

    public List<DeptInfoChild> getChildList() {
        return childList;
    }

    public String getCountersigner() {
        return countersigner;
    }

    public String getDate() {
        return date;
    }

    public int getGroupState() {
        return groupState;
    }

    public int getProblemCount() {
        return problemCount;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    /**
     * Storing the field alone is not enough for expansion: setSubItems also registers the same
     * list as the expandable item's children. A list assigned to the field any other way is not
     * linked as sub-items.
     */
    public void setChildList(List<DeptInfoChild> childList) {
        this.childList = childList;
        setSubItems(childList);
    }

    public void setCountersigner(String countersigner) {
        this.countersigner = countersigner;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGroupState(int groupState) {
        this.groupState = groupState;
    }

    public void setProblemCount(int problemCount) {
        this.problemCount = problemCount;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Row type 0 marks a group; DeptInfoChild uses 1.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 places the group at the top of the expandable hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
