/*
 * Holds a problem statistics result: the overall problem count, per-type figures read from
 * problemPercentForAll, and per-project breakdowns read from projectProblemList. Each project
 * entry repeats per-type figures in its own problemDetail list.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProblemTypeAnalysis {


    /**
     * Kept as delivered; it is not recomputed from the two lists.
     */
    private int problemSumForAll;
    @SerializedName(value = "problemPercentForAll")
    private List<ProblemTypeCheckStatistics> problemTypeCheckStatistics;
    /**
     * Both lists stay null when their keys are missing.
     */
    @SerializedName(value = "projectProblemList")
    private List<ProjectCheckStatistics> projectCheckStatistics;


    public int getProblemSumForAll() {
        return problemSumForAll;
    }

    public List<ProblemTypeCheckStatistics> getProblemTypeCheckStatistics() {
        return problemTypeCheckStatistics;
    }

    public List<ProjectCheckStatistics> getProjectCheckStatistics() {
        return projectCheckStatistics;
    }

    public void setProblemSumForAll(int problemSumForAll) {
        this.problemSumForAll = problemSumForAll;
    }

    public void setProblemTypeCheckStatistics(List<ProblemTypeCheckStatistics> problemTypeCheckStatistics) {
        this.problemTypeCheckStatistics = problemTypeCheckStatistics;
    }

    public void setProjectCheckStatistics(List<ProjectCheckStatistics> projectCheckStatistics) {
        this.projectCheckStatistics = projectCheckStatistics;
    }
}
