/*
 * Holds one project's problem figures: its id, name, total problem count and per-type breakdown as
 * ProblemTypeCheckStatistics.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import java.util.List;

public class ProjectCheckStatistics {

    /**
     * Stored as delivered and not derived from problemDetail, so the two can differ if either is
     * set alone.
     */
    private int problemSum;
    private List<ProblemTypeCheckStatistics> problemDetail;
    private int projectId;
    private String projectName;

    public List<ProblemTypeCheckStatistics> getProblemDetail() {
        return problemDetail;
    }

    public int getProblemSum() {
        return problemSum;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProblemDetail(List<ProblemTypeCheckStatistics> problemDetail) {
        this.problemDetail = problemDetail;
    }

    public void setProblemSum(int problemSum) {
        this.problemSum = problemSum;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
