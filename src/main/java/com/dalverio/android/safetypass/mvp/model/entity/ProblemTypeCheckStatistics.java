/*
 * Holds the figures for one problem type: its id, name, count, an int proportion and a percent
 * string. It is used both in the overall list and in each project's detail list.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

public class ProblemTypeCheckStatistics {

    private int id;
    private String typeName;
    private int problemCount;
    /**
     * proportion and percent are stored independently, so nothing here keeps them consistent with
     * each other or with problemCount.
     */
    private int proportion;
    private String percent;


    public int getId() {
        return id;
    }

    public String getPercent() {
        return percent;
    }

    public int getProblemCount() {
        return problemCount;
    }

    public int getProportion() {
        return proportion;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setProblemCount(int problemCount) {
        this.problemCount = problemCount;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
