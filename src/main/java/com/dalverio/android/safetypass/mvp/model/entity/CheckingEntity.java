/*
 * Describes one check entry as Gson reads it: id, checker name, project name, problem count, check
 * time, a numeric status and a type name. Keys such as "projectCheckName", "problemNum",
 * "projectCheckTime" and "status" are mapped to differently named fields, and the class implements
 * Serializable so it can go through Java serialization.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckingEntity implements Serializable{
    private int id;

    /**
     * Read from "projectCheckName", the key ApiRequestParams writes from its checkerName.
     */
    @SerializedName("projectCheckName")
    private String checker;
    private String projectName;
    @SerializedName("problemNum")
    private int problemCount;
    @SerializedName("projectCheckTime")
    private String checkDate;
    /**
     * Stored as the raw number; no meaning is attached here, and a missing key leaves 0.
     */
    @SerializedName("status")
    private int state;
    private String checkTypeName;

    public String getCheckDate() {
        return checkDate;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }

    public String getChecker() {
        return checker;
    }

    public int getId() {
        return id;
    }

    public int getProblemCount() {
        return problemCount;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getState() {
        return state;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setCheckTypeName(String checkTypeName) {
        this.checkTypeName = checkTypeName;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProblemCount(int problemCount) {
        this.problemCount = problemCount;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setState(int state) {
        this.state = state;
    }
}
