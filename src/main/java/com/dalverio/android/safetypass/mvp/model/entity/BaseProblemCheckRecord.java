/*
 * Holds a problem record as Gson reads it: project id, name and address, check time, pictures,
 * type and item names, a description, a numeric level and a list of ProblemRecordItem entries.
 * Several keys differ from the field names: "picture", "address", "problemItemTypeName",
 * "problemType" and "list" feed pictures, projectAddress, problemTypeName, problemLevel and
 * recordItemList.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaseProblemCheckRecord {

    /**
     * Declared as ArrayList rather than List, and the getter and setter use the same type, so any
     * replacement has to be an ArrayList.
     */
    @SerializedName("picture")
    private ArrayList<String> pictures;
    private String checkTime;
    @SerializedName("address")
    private String projectAddress;
    /**
     * Primitive int, so a response without projectId yields 0.
     */
    private int projectId;
    private String projectName;
    @SerializedName("problemItemTypeName")
    private String problemTypeName;
    private String problemItemName;
    private String problemDescription;
    /**
     * Read from "problemType", the key ApiRequestParams writes from its problemLevel; as a
     * primitive int it falls back to 0 when the key is absent.
     */
    @SerializedName("problemType")
    private int problemLevel;
    @SerializedName("list")
    private List<ProblemRecordItem> recordItemList;

    public String getCheckTime() {
        return checkTime;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public String getProblemItemName() {
        return problemItemName;
    }

    public int getProblemLevel() {
        return problemLevel;
    }

    public String getProblemTypeName() {
        return problemTypeName;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public List<ProblemRecordItem> getRecordItemList() {
        return recordItemList;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public void setProblemItemName(String problemItemName) {
        this.problemItemName = problemItemName;
    }

    public void setProblemLevel(int problemLevel) {
        this.problemLevel = problemLevel;
    }

    public void setProblemTypeName(String problemTypeName) {
        this.problemTypeName = problemTypeName;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRecordItemList(List<ProblemRecordItem> recordItemList) {
        this.recordItemList = recordItemList;
    }
}
