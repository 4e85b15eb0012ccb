package com.dalverio.android.safetypass.kw.model;

/**
 * Make-up clock-in record with its approval status.
 */
public class ReplenishSignItem {
    private String id;
    private String projectId;
    private String projectName;
    private String clockTime;
    private String clockPersonName;
    private String approvalStatus;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getClockTime() {
        return clockTime;
    }

    public String getClockPersonName() {
        return clockPersonName;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }
}
