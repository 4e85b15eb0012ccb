/*
 * Holds a problem's detail as shown during re-inspection: where and when it was found, the
 * checker, the problem description, the rectification's description, deadline, id, person,
 * opinion, time and photos, the reviewer's name and the original site photos. Many fields use
 * shorter names than their JSON keys, so Gson maps them through SerializedName, for example
 * "rectificationDescription" to rectifyDes. Every member is a plain getter or setter, so an absent
 * key leaves a field null, or 0 for the int ids.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProblemDetailOnReview {
    /**
     * Read from "projectCheckTime", the same key ProblemConfirmDetail maps to its checkTime.
     */
    @SerializedName(value = "projectCheckTime")
    private String checkTime;//检查时间
    private String deptName;//所属单位名称
    private String tenantName;//所属组织名称
    private String planName;//检查计划名称
    private String problemItemName;//问题项名称
    /**
     * Read from "projectCheckName".
     */
    @SerializedName(value = "projectCheckName")
    private String checker;//检查人名称
    private String projectName;//所属项目名称
    private String problemType;//问题类型
    private String checkTypeName;//检查类型名称
    /**
     * Read from "problemDescription".
     */
    @SerializedName(value = "problemDescription")
    private String problemDes;//问题描述----检查情况说明
    /**
     * Read from "rectificationDescription", which keeps the rectification text apart from the
     * problem description above.
     */
    @SerializedName(value = "rectificationDescription")
    private String rectifyDes;//整改情况说明
    /**
     * Read from "rectificationPeriod"; it stays an unparsed string.
     */
    @SerializedName(value = "rectificationPeriod")
    private String rectifyPeriod;//整改期限
    /**
     * An int read from "rectificationId", so it is 0 when the key is missing.
     */
    @SerializedName(value = "rectificationId")
    private int rectifyId;//整改id
    /**
     * Read from "rectificationPersonName".
     */
    @SerializedName(value = "rectificationPersonName")
    private String rectifyName;//整改人名称
    /**
     * Read from "recheckPersonName".
     */
    @SerializedName(value = "recheckPersonName")
    private String reviewerName;//复验人名称
    /**
     * Read from "rectificationOpinion".
     */
    @SerializedName(value = "rectificationOpinion")
    private String rectifyOpinion;//复验意见

    //整改情况照片
    @SerializedName(value = "rectificationPicture")
    private ArrayList<String> rectifyPicture;
    //隐患照片
    @SerializedName(value = "picture")
    private ArrayList<String> sitePicture;
    /**
     * No SerializedName, so it is filled from the "problemId" key and is 0 when that key is
     * absent.
     */
    private int problemId;//问题ID
    /**
     * Read from "rectificationTime", stored as a plain string.
     */
    @SerializedName(value = "rectificationTime")
    private String rectifyTime;//整改时间





    public String getCheckTime() {
        return checkTime;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }

    public String getChecker() {
        return checker;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getPlanName() {
        return planName;
    }

    /**
     * Returns the value read from "problemDescription".
     */
    public String getProblemDes() {
        return problemDes;
    }

    /**
     * Kept separate from rectifyId: one identifies the problem, the other its rectification.
     */
    public int getProblemId() {
        return problemId;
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

    public String getRectifyDes() {
        return rectifyDes;
    }

    public int getRectifyId() {
        return rectifyId;
    }

    public String getRectifyName() {
        return rectifyName;
    }

    public String getRectifyOpinion() {
        return rectifyOpinion;
    }

    public String getRectifyPeriod() {
        return rectifyPeriod;
    }

    /**
     * Returns the stored list reference, which is null when "rectificationPicture" was absent.
     */
    public ArrayList<String> getRectifyPicture() {
        return rectifyPicture;
    }

    public String getRectifyTime() {
        return rectifyTime;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    /**
     * The site photos come from "picture" and are kept in a different list from the rectification
     * photos.
     */
    public ArrayList<String> getSitePicture() {
        return sitePicture;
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

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setProblemDes(String problemDes) {
        this.problemDes = problemDes;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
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

    public void setRectifyDes(String rectifyDes) {
        this.rectifyDes = rectifyDes;
    }

    public void setRectifyId(int rectifyId) {
        this.rectifyId = rectifyId;
    }

    public void setRectifyName(String rectifyName) {
        this.rectifyName = rectifyName;
    }

    public void setRectifyOpinion(String rectifyOpinion) {
        this.rectifyOpinion = rectifyOpinion;
    }

    public void setRectifyPeriod(String rectifyPeriod) {
        this.rectifyPeriod = rectifyPeriod;
    }

    /**
     * Stores the reference it is given; later changes to that list show up here.
     */
    public void setRectifyPicture(ArrayList<String> rectifyPicture) {
        this.rectifyPicture = rectifyPicture;
    }

    public void setRectifyTime(String rectifyTime) {
        this.rectifyTime = rectifyTime;
    }

    public void setReviewerName(String reviewerName) {
        this.reviewerName = reviewerName;
    }

    public void setSitePicture(ArrayList<String> sitePicture) {
        this.sitePicture = sitePicture;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }
}
