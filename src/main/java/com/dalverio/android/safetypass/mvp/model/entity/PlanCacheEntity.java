/*
 * Holds a plan being put together: id, name, project, date range, check type, checker and approver
 * as whole objects, and the chosen check item ids. Every member is a plain getter or setter, so
 * any field stays null or 0 until it is set.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

public class PlanCacheEntity {
    /**
     * An int that defaults to 0 until setPlanId is called.
     */
    private int planId;
    private String planName;
    private ProjectInfo projectInfo;
    /**
     * The dates are kept as plain strings; no format is parsed or checked here.
     */
    private String startDate;
    private String endDate;
    /**
     * 计划的检查类型
     */
    private CommonEntity checkType;
    /**
     * Checker and approver are whole PersonelEntity objects, whereas PlanEntity holds only their
     * ids and names.
     */
    private PersonelEntity checker;
    private PersonelEntity approver;
    /**
     * 计划的检查项id，以","隔开
     */
    private String checkItemIds;

    public PersonelEntity getApprover() {
        return approver;
    }

    /**
     * Returns the raw comma-separated string unchanged; PlanEntity.convertCheckItemIdsToList shows
     * how a string in this format is split into items.
     */
    public String getCheckItemIds() {
        return checkItemIds;
    }

    public CommonEntity getCheckType() {
        return checkType;
    }

    public PersonelEntity getChecker() {
        return checker;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setApprover(PersonelEntity approver) {
        this.approver = approver;
    }

    public void setCheckItemIds(String checkItemIds) {
        this.checkItemIds = checkItemIds;
    }

    public void setCheckType(CommonEntity checkType) {
        this.checkType = checkType;
    }

    public void setChecker(PersonelEntity checker) {
        this.checker = checker;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setProjectInfo(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
