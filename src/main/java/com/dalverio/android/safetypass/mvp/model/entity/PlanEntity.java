/*
 * Models one inspection plan as it is received and sent, with Gson SerializedName mappings that
 * bridge JSON keys and field names (for example "projectCheckName" to checker and "wrokDay" to
 * workingDays). Status is an int that takes the four STATE_ constants, 0 to 3. Besides its getters
 * and setters, the class rebuilds a list of checked CheckItemsChild objects from the
 * comma-separated checkItemIds string. Implementing Serializable lets a plan be passed whole
 * through Java serialization.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PlanEntity implements Serializable {

    /**
     * 待审批
     */
    public static final int STATE_WAITE_APPROVAL = 0;
    /**
     * 待执行
     */
    public static final int STATE_WAITE_DO = 1;
    /**
     * 已完成
     */
    public static final int STATE_FINISHED = 2;
    /**
     * 退回
     */
    public static final int STATE_RETURN = 3;

    //id
    private int id;
    //计划名称
    private String planName;
    //检查开始时间
    @SerializedName(value = "startTime", alternate = {"planStartTime"})
    private String startTime;
    //检查结束时间
    @SerializedName(value = "endTime", alternate = {"planEndTime"})
    private String endTime;
    //项目id
    private int projectId;
    //项目名称
    private String projectName;
    //检查组成员名称（多个逗号隔开）
    @SerializedName(value = "projectCheckName")
    private String checker;
    //检查人id
    @SerializedName(value = "projectCheckId")
    private int checkerId;
    //审批人id
    private int approvalId;
    //审批人名称
    private String approvalName;
    //抄送人id
    @SerializedName(value = "notificationsId")
    private String ccIds;
    //抄送人名称
    @SerializedName(value = "notificationsName")
    private String ccName;
    //项目所在单位id
    private int deptId;

    //项目所在单位名称
    private String deptName;
    //审批时间
    private String approvalTime;
    //检查类型id
    private int checkTypeId;
    //检查类型名称
    private String checkTypeName;
    //组织租户id
    private int tenantId;
    /**
     * 组织租户名称
     */
    private String tenantName;
    /**
     * 检查项id
     */
    private String checkItemIds;
    /**
     * 工作天数
     */
    @SerializedName(value = "wrokDay")
    private int workingDays;
    /**
     * 计划状态 0：待审批 1：待执行 2：已完成 3：退回
     */
    private int status;
    /**
     * 退回原因
     */
    @SerializedName(value = "approvalOpinion")
    private String reasonForReturn;

    /**
     * Like the other int ids, this is 0 when the value was never set.
     */
    public int getApprovalId() {
        return approvalId;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    /**
     * Turns null or empty into "", so callers can split or compare the result without a null
     * check.
     */
    public String getCcIds() {
        return TextUtils.isEmpty(ccIds) ? "" : ccIds;
    }

    /**
     * Unlike getCcIds, this returns null as-is when no name was set.
     */
    public String getCcName() {
        return ccName;
    }

    public String getCheckItemIds() {
        return checkItemIds;
    }

    public int getCheckTypeId() {
        return checkTypeId;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }

    public String getChecker() {
        return checker;
    }

    public int getCheckerId() {
        return checkerId;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getPlanName() {
        return planName;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getReasonForReturn() {
        return reasonForReturn;
    }

    /**
     * Filled from either "startTime" or "planStartTime", through the alternate key; getEndTime
     * works the same way with "endTime" and "planEndTime".
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * Compare against the STATE_ constants rather than literal numbers; no range check is done, so
     * values outside 0 to 3 are kept as given.
     */
    public int getStatus() {
        return status;
    }

    public int getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    /**
     * Backed by the workingDays field, which is read from the "wrokDay" key.
     */
    public int getWrokingDays() {
        return workingDays;
    }

    public void setApprovalId(int approvalId) {
        this.approvalId = approvalId;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public void setCcIds(String ccIds) {
        this.ccIds = ccIds;
    }

    public void setCcName(String ccName) {
        this.ccName = ccName;
    }

    public void setCheckItemIds(String checkItemIds) {
        this.checkItemIds = checkItemIds;
    }

    public void setCheckTypeId(int checkTypeId) {
        this.checkTypeId = checkTypeId;
    }

    public void setCheckTypeName(String checkTypeName) {
        this.checkTypeName = checkTypeName;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public void setCheckerId(int checkerId) {
        this.checkerId = checkerId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setReasonForReturn(String reasonForReturn) {
        this.reasonForReturn = reasonForReturn;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setWrokingDays(int workingDays) {
        this.workingDays = workingDays;
    }

    /**
     * Builds a new list each time, one CheckItemsChild per id token, each marked checked, for
     * example "3,5,8" gives three checked items with ids 3, 5 and 8.
     */
    public ArrayList<CheckItemsChild> convertCheckItemIdsToList() {
        ArrayList<CheckItemsChild> list = new ArrayList<>();
        // A null or empty string skips the parsing, so the method returns an empty list and never
        // null.
        if (!TextUtils.isEmpty(this.checkItemIds)) {
            // String.split drops trailing empty strings, so "3,5," gives two tokens, but an empty
            // token in the middle, as in "3,,5", is kept.
            String[] ids = this.checkItemIds.split(",");
            // The try wraps the whole loop, so the first token that does not parse ends the loop:
            // "3,,5" or "3, 5" yields only the item with id 3.
            try {
                for (String id : ids) {
                    CheckItemsChild item = new CheckItemsChild();
                    item.setChecked(true);
                    // Integer.valueOf does not trim, so a token with a space or a non-numeric
                    // token throws NumberFormatException.
                    item.setId(Integer.valueOf(id));
                    list.add(item);
                }
            } catch (Exception e) {
                // The exception is only printed; the caller still receives the items built before
                // the failure.
                e.printStackTrace();
            }
        }
        return list;
    }
}
