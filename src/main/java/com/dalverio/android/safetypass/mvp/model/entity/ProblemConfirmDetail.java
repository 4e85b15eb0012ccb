/*
 * Holds the detail of a found problem that is waiting for confirmation: where and when it was
 * found, who checked it, the rectification person, deadline and confirmer, its photos, and a
 * nested ReviewRecord for re-inspection. Gson fills most fields by their own names; checkTime,
 * checker and reviewRecord come from the "projectCheckTime", "projectCheckName" and "vo" keys
 * through SerializedName. Every member is a plain getter or setter, so any field missing from the
 * data stays null, or 0 for id.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProblemConfirmDetail {
    /**
     * An int, so it reads 0 when the key is absent.
     */
    private int id;
    private String deptName;//所属单位名称
    private String tenantName;//所属组织名称
    /**
     * Read from "projectCheckTime", not from "checkTime".
     */
    @SerializedName(value = "projectCheckTime")
    private String checkTime;//检查时间
    private String planName;//检查计划名称
    private String problemItemName;//问题项名称
    /**
     * Read from "projectCheckName", the same key PlanEntity maps to its checker field.
     */
    @SerializedName(value = "projectCheckName")
    private String checker;//检查人名称
    private String projectName;//所属项目名称
    private String rectificationPersonName;//整改人
    private String problemType;//问题类型
    private String checkTypeName;//检查类型名称
    private String problemDescription;//问题描述
    private String recheckPersonName;//复验人名称
    /**
     * Kept as a string; no date or duration is parsed here.
     */
    private String rectificationPeriod;//整改期限
    /**
     * Unlike the int ids elsewhere in the class, this id is a String and is stored as-is.
     */
    private String confirmingPersonId;//确认人id
    private String confirmingPersonName;//确认人名称
    /**
     * pictureId and picture are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    private String pictureId;//照片id
    private ArrayList<String> picture;//照片
    /**
     * The nested re-inspection record comes from the "vo" key; when that key is absent it stays
     * null, so callers must check before using it.
     */
    @SerializedName(value = "vo")
    private ReviewRecord reviewRecord;//复验



    public String getCheckTime() {
        return checkTime;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }

    public String getChecker() {
        return checker;
    }

    public String getConfirmingPersonId() {
        return confirmingPersonId;
    }

    public String getConfirmingPersonName() {
        return confirmingPersonName;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result also change
     * this object's list.
     */
    public ArrayList<String> getPicture() {
        return picture;
    }

    public String getPictureId() {
        return pictureId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public String getProblemItemName() {
        return problemItemName;
    }

    public String getProblemType() {
        return problemType;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRecheckPersonName() {
        return recheckPersonName;
    }

    public String getRectificationPeriod() {
        return rectificationPeriod;
    }

    public String getRectificationPersonName() {
        return rectificationPersonName;
    }

    /**
     * May return null, as noted on the field.
     */
    public ReviewRecord getReviewRecord() {
        return reviewRecord;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setCheckTypeName(String checkTypeName) {
        this.checkTypeName = checkTypeName;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public void setConfirmingPersonId(String confirmingPersonId) {
        this.confirmingPersonId = confirmingPersonId;
    }

    public void setConfirmingPersonName(String confirmingPersonName) {
        this.confirmingPersonName = confirmingPersonName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the reference it is given; the list is not copied.
     */
    public void setPicture(ArrayList<String> picture) {
        this.picture = picture;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public void setProblemItemName(String problemItemName) {
        this.problemItemName = problemItemName;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRecheckPersonName(String recheckPersonName) {
        this.recheckPersonName = recheckPersonName;
    }

    public void setRectificationPeriod(String rectificationPeriod) {
        this.rectificationPeriod = rectificationPeriod;
    }

    public void setRectificationPersonName(String rectificationPersonName) {
        this.rectificationPersonName = rectificationPersonName;
    }

    /**
     * Replaces the whole nested record; a null argument clears it.
     */
    public void setReviewRecord(ReviewRecord reviewRecord) {
        this.reviewRecord = reviewRecord;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }
}
