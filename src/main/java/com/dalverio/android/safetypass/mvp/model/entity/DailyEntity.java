package com.dalverio.android.safetypass.mvp.model.entity;

/**
 * 项目当日打卡人数
 */
public class DailyEntity {
    private int projectId;
    private String projectName;
    private int clockNum;

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getClockNum() {
        return clockNum;
    }
}
