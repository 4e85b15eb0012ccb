/*
 * Gathers the parameters of outgoing ApiService calls in one mutable object. A caller creates an
 * instance, sets just the fields its request needs and passes it to a single call, as NewsModel
 * does with an id and UserModel does with account and profile values. Many fields carry Gson
 * @SerializedName keys that differ from their Java names, such as userName written as "username"
 * and pageSize written as "limit", so the annotation, not the field name, decides the key Gson
 * writes. Boxed fields start as null and the two int fields start as 0. Apart from plain accessors
 * the class has no logic.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 请求参数集合
 */
public class ApiRequestParams {
    /**
     * Boxed, so it stays null until setPage is called; setPageSize fills the separate field that
     * is written as "limit".
     */
    private Integer page;
    private String url;
    /**
     * Held as a String, so the flag travels as text; it is one of six fields that also have a
     * getter.
     */
    private String isApproval;

    //通用
    private String email;
    /**
     * UserModel fills this one field for several requests: login puts its user name argument here,
     * and sendCode, changePassword and submitInfo put their number here.
     */
    private String mobile;
    /**
     * Primitive int, so it reads 0 when setUserId is never called and can never be null the way
     * the boxed ids can.
     */
    private int userId;

    //用户登录参数
    private String password;

    /**
     * In UserModel, register sets oldPassword, password and surePassword, while changePassword
     * sets password and surePassword together with mobile and verificationCode.
     */
    private String surePassword;
    private String oldPassword;

    //用户修改信息参数
    @SerializedName("username")
    private String userName;
    private Integer deptId;
    private String deptName;
    private String compay;
    /**
     * The gender value is written under "sex"; renaming the Java field is harmless, but editing
     * the annotation changes the request.
     */
    @SerializedName("sex")
    private String gender;
    private String position;
    /**
     * Written as "clockAddress"; latitude and longitude below are boxed Doubles, so an unset
     * coordinate is null, not 0.0.
     */
    @SerializedName("clockAddress")
    private String address;
    private String clockTime;
    private Double latitude;
    private Double longitude;
    /**
     * Set by UserModel.changePassword from its code argument.
     */
    private String verificationCode;

    /**
     * NewsModel.getProblemList puts its project id here rather than in projectId.
     */
    private Integer id;

    private Integer tenantId;
    private String tenantName;

    //问题管理参数
    private String time;
    private String type;
    /**
     * A list written under the singular key "picture", while otherSurePicture further down is a
     * single String.
     */
    @SerializedName("picture")
    private List<String> pictures;
    private Integer projectId;
    private String projectName;
    /**
     * Written as "problemType", the same key that BaseProblemCheckRecord reads back into its own
     * problemLevel field.
     */
    @SerializedName("problemType")
    private Integer problemLevel;
    /**
     * Written as "problemItemList", with each ProblemRequestEntity serialized as one element of
     * that list.
     */
    @SerializedName("problemItemList")
    private List<ProblemRequestEntity> problemList;
    private Integer checkTypeId;
    private String checkTypeName;

    //问题管理列表参数
    @SerializedName("limit")
    private Integer pageSize;
    private Integer dateSort;
    /**
     * Dates are plain Strings; nothing here parses them or checks their format.
     */
    private String startDate;
    private String endDate;
    private Integer status;
    /**
     * 通知单参数
     */
    private List<String> againIds;
    /**
     * Primitive int like userId, so it reads 0 when it is never set.
     */
    private int noticeId;
    /**
     * These id fields are single Strings, not lists, so several ids can only travel as one text
     * value.
     */
    private String checkItemIds;
    private String countersignerIds;
    private String copyPersonId;
    private String opinion;
    //答复人列表
    private Integer rectificationPersonId;
    private String rectificationPersonName;
    /**
     * Written as "rectificationDescription".
     */
    @SerializedName("rectificationDescription")
    private String rectifyDes;
    private Integer otherSure;
    private String otherSurePicture;
    //复查人列表
    private Integer recheckPersonId;
    private String recheckPersonName;
    //批准人列表
    private Integer approvalId;
    private String approvalName;
    private String approvalOpinion;
    //会签人列表
    private Integer confirmingPersonId;
    private String confirmingPersonName;

    /**
     * Written as "overdue"; its setter is named setOverdue, and because the field is boxed it may
     * also be null.
     */
    @SerializedName("overdue")
    private Boolean isOverdue;
    private Integer checkPlanId;

    private String planName;
    private String planStartTime;
    private String planEndTime;

    /**
     * These four fields use keys that differ from their names: "rectificationOpinion",
     * "projectCheckId", "projectCheckName" and "recheckOpinion". CheckingEntity reads
     * "projectCheckName" into its checker field.
     */
    @SerializedName("rectificationOpinion")
    private String rectifyOpinion;
    @SerializedName("projectCheckId")
    private Integer checkerId;
    @SerializedName("projectCheckName")
    private String checkerName;
    @SerializedName("recheckOpinion")
    private String reviewOpinion;

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<String> getAgainIds() {
        return againIds;
    }

    public String getClockTime() {
        return clockTime;
    }

    public String getIsApproval() {
        return isApproval;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public int getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgainIds(List<String> againIds) {
        this.againIds = againIds;
    }

    public void setApprovalId(Integer approvalId) {
        this.approvalId = approvalId;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
    }

    public void setApprovalOpinion(String approvalOpinion) {
        this.approvalOpinion = approvalOpinion;
    }

    public void setCheckItemIds(String checkItemIds) {
        this.checkItemIds = checkItemIds;
    }

    public void setCheckPlanId(Integer checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public void setCheckTypeId(Integer checkTypeId) {
        this.checkTypeId = checkTypeId;
    }

    public void setCheckTypeName(String checkTypeName) {
        this.checkTypeName = checkTypeName;
    }

    public void setCheckerId(Integer checkerId) {
        this.checkerId = checkerId;
    }

    public void setCheckerName(String checkerName) {
        this.checkerName = checkerName;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public void setCompay(String compay) {
        this.compay = compay;
    }

    public void setConfirmingPersonId(Integer confirmingPersonId) {
        this.confirmingPersonId = confirmingPersonId;
    }

    public void setConfirmingPersonName(String confirmingPersonName) {
        this.confirmingPersonName = confirmingPersonName;
    }

    public void setCopyPersonId(String copyPersonId) {
        this.copyPersonId = copyPersonId;
    }

    public void setCountersignerIds(String countersignerIds) {
        this.countersignerIds = countersignerIds;
    }

    public void setDateSort(Integer dateSort) {
        this.dateSort = dateSort;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsApproval(String isApproval) {
        this.isApproval = isApproval;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setOtherSure(Integer otherSure) {
        this.otherSure = otherSure;
    }

    public void setOtherSurePicture(String otherSurePicture) {
        this.otherSurePicture = otherSurePicture;
    }

    public void setOverdue(Boolean isOverdue) {
        this.isOverdue = isOverdue;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProblemLevel(Integer problemLevel) {
        this.problemLevel = problemLevel;
    }

    /**
     * Keeps the caller's list, so later edits to that list show up here.
     */
    public void setProblemList(List<ProblemRequestEntity> problemList) {
        this.problemList = problemList;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRecheckPersonId(Integer recheckPersonId) {
        this.recheckPersonId = recheckPersonId;
    }

    public void setRecheckPersonName(String recheckPersonName) {
        this.recheckPersonName = recheckPersonName;
    }

    public void setRectificationPersonId(Integer rectificationPersonId) {
        this.rectificationPersonId = rectificationPersonId;
    }

    public void setRectificationPersonName(String rectificationPersonName) {
        this.rectificationPersonName = rectificationPersonName;
    }

    public void setRectifyDes(String rectifyDes) {
        this.rectifyDes = rectifyDes;
    }

    public void setRectifyOpinion(String rectifyOpinion) {
        this.rectifyOpinion = rectifyOpinion;
    }

    public void setReviewOpinion(String reviewOpinion) {
        this.reviewOpinion = reviewOpinion;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSurePassword(String surePassword) {
        this.surePassword = surePassword;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
