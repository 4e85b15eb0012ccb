/*
 * Holds the full detail of one check record to be signed. It covers project and tenant names, the
 * plan, the check time and checker, countersigners, copy and rectification persons, the check
 * type, the recheck person, an opinion and pictures. It also nests the found problems as
 * ProblemEntity items, check item groups and the people who sign. All values are plain fields with
 * getters and setters. Only checkTime and checker are renamed, from the JSON keys projectCheckTime
 * and projectCheckName.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also serializes problemList, checkItemList and peopleList, so
 * every element type there must be Serializable; ProblemEntity is.
 */
public class ProblemSignDetail implements Serializable {

    private int id;

    private String tenantName;
    /**
     * projectId, checkTypeId and recheckPersonId are boxed Longs and stay null when missing, while
     * id is an int that falls back to 0.
     */
    private Long projectId;
    private String projectName;
    private String planName;
    private String deptName;
    @SerializedName(value = "projectCheckTime")
    private String checkTime;
    /**
     * The key projectCheckName is the same one ProjectInfo maps to checkerName.
     */
    @SerializedName(value = "projectCheckName")
    private String checker;
    /**
     * The ids come as one String rather than a list; this class does not split it or check it
     * against countersignerName.
     */
    private String countersignerIds;
    private String countersignerName;
    private String copyPersonName;
    private String rectificationPersonName;
    private Long checkTypeId;
    private String checkTypeName;
    /**
     * Like countersignerIds, a single String kept apart from checkItemList, with no consistency
     * check here.
     */
    private String checkItemIds;
    private Long recheckPersonId;
    private String recheckPersonName;
    /**
     * A single opinion for the whole record, separate from each ProblemEntity's own description.
     */
    private String opinion;
    /**
     * Null when absent; unlike ProblemRequestEntity.getPicture, the getter returns the field as it
     * is.
     */
    private List<String> picture;
    private List<ProblemEntity> problemList;
    /**
     * Declared as ArrayList, so setCheckItemList and setPeopleList need ArrayList values, while
     * problemList and picture accept any List.
     */
    private ArrayList<CheckItemsGroup> checkItemList;
    private ArrayList<SignPeople> peopleList;

    public String getCheckItemIds() {
        return checkItemIds;
    }

    public ArrayList<CheckItemsGroup> getCheckItemList() {
        return checkItemList;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public Long getCheckTypeId() {
        return checkTypeId;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }

    public String getChecker() {
        return checker;
    }

    public String getCopyPersonName() {
        return copyPersonName;
    }

    public String getCountersignerIds() {
        return countersignerIds;
    }

    public String getCountersignerName() {
        return countersignerName;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getId() {
        return id;
    }

    public String getOpinion() {
        return opinion;
    }

    public ArrayList<SignPeople> getPeopleList() {
        return peopleList;
    }

    public List<String> getPicture() {
        return picture;
    }

    public String getPlanName() {
        return planName;
    }

    public List<ProblemEntity> getProblemList() {
        return problemList;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public Long getRecheckPersonId() {
        return recheckPersonId;
    }

    public String getRecheckPersonName() {
        return recheckPersonName;
    }

    public String getRectificationPersonName() {
        return rectificationPersonName;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setCheckItemIds(String checkItemIds) {
        this.checkItemIds = checkItemIds;
    }

    public void setCheckItemList(ArrayList<CheckItemsGroup> checkItemList) {
        this.checkItemList = checkItemList;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setCheckTypeId(Long checkTypeId) {
        this.checkTypeId = checkTypeId;
    }

    public void setCheckTypeName(String checkTypeName) {
        this.checkTypeName = checkTypeName;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public void setCopyPersonName(String copyPersonName) {
        this.copyPersonName = copyPersonName;
    }

    public void setCountersignerIds(String countersignerIds) {
        this.countersignerIds = countersignerIds;
    }

    public void setCountersignerName(String countersignerName) {
        this.countersignerName = countersignerName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setPeopleList(ArrayList<SignPeople> peopleList) {
        this.peopleList = peopleList;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setProblemList(List<ProblemEntity> problemList) {
        this.problemList = problemList;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRecheckPersonId(Long recheckPersonId) {
        this.recheckPersonId = recheckPersonId;
    }

    public void setRecheckPersonName(String recheckPersonName) {
        this.recheckPersonName = recheckPersonName;
    }

    public void setRectificationPersonName(String rectificationPersonName) {
        this.rectificationPersonName = rectificationPersonName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }
}
