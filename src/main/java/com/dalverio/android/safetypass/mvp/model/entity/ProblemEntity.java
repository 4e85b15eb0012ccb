/*
 * Holds one inspection problem as read from JSON with Gson, where @SerializedName maps server keys
 * such as problemType, status, overdue and picture onto differently named fields. It can be built
 * empty and filled later, or through the seven-argument constructor, then read and changed through
 * plain accessors. Implementing Serializable lets whole instances travel by Java serialization,
 * which works because every field is a primitive, a String, a Long or an ArrayList of String.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProblemEntity implements Serializable {

    private int id;
    /**
     * The JSON key problemType lands in this int, so a missing key leaves 0; ProblemRequestEntity
     * writes the same key from its own problemLevel.
     */
    @SerializedName(value = "problemType")
    private int problemLevel;
    /**
     * Boxed Long, so it stays null when the key is absent, unlike the int fields here which fall
     * back to 0.
     */
    private Long problemItemId;
    private String problemItemName;
    @SerializedName(value = "problemItemTypeName")
    private String type;
    private String projectName;
    @SerializedName(value = "rectificationPeriod")
    private String rectifyPeriod;
    @SerializedName(value = "rectificationPersonName")
    private String rectifyPerson;
    @SerializedName(value = "problemDescription")
    private String problemDes;
    @SerializedName(value = "status")
    private int state;
    @SerializedName(value = "overdue")
    private int overdueDays;
    /**
     * Picture strings from the key picture; null when the key is missing, since nothing in this
     * class creates an empty list.
     */
    @SerializedName(value = "picture")
    private ArrayList<String> pictures;
    private String signPerson;

    /**
     * Gson calls a no-argument constructor like this one when it is present, then sets the fields
     * directly.
     */
    public ProblemEntity() {

    }

    /**
     * Fills only the seven display fields; id, problemItemId, problemItemName, overdueDays,
     * pictures and signPerson keep their defaults of 0 or null.
     */
    public ProblemEntity(String type, String projectName, int problemLevel, int state, String rectifyPerson, String rectifyPeriod, String problemDes) {
        this.type = type;
        this.projectName = projectName;
        this.problemLevel = problemLevel;
        this.state = state;
        this.rectifyPerson = rectifyPerson;
        this.rectifyPeriod = rectifyPeriod;
        this.problemDes = problemDes;
    }

    public int getId() {
        return id;
    }


    public int getProblemLevel() {
        return problemLevel;
    }


    public Long getProblemItemId() {
        return problemItemId;
    }

    public String getProblemItemName() {
        return problemItemName;
    }

    public String getType() {
        return type;
    }


    public String getProjectName() {
        return projectName;
    }


    public String getRectifyPeriod() {
        return rectifyPeriod;
    }

    public String getRectifyPerson() {
        return rectifyPerson;
    }



    public int getState() {
        return state;
    }


    public String getProblemDes() {
        return problemDes;
    }

    public void setProblemDes(String problemDes) {
        this.problemDes = problemDes;
    }

    public int getOverdueDays() {
        return overdueDays;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public String getSignPerson() {
        return signPerson;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setProblemLevel(int problemLevel) {
        this.problemLevel = problemLevel;
    }


    public void setProblemItemId(Long problemItemId) {
        this.problemItemId = problemItemId;
    }

    public void setProblemItemName(String problemItemName) {
        this.problemItemName = problemItemName;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }



    public void setRectifyPeriod(String rectifyPeriod) {
        this.rectifyPeriod = rectifyPeriod;
    }



    public void setState(int state) {
        this.state = state;
    }

    public void setOverdueDays(int overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public void setSignPerson(String signPerson) {
        this.signPerson = signPerson;
    }

    public void setRectifyPerson(String rectifyPerson) {
        this.rectifyPerson = rectifyPerson;
    }
}
