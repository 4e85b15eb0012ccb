/*
 * Carries the fields of a problem to be sent, with problemLevel written under the key problemType,
 * the key ProblemEntity reads it from. Unlike in ProblemEntity, the item id is a plain int, so it
 * is 0 rather than null when unset.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProblemRequestEntity implements Serializable {

    private int problemItemId;
    private String problemItemName;
    private String problemDescription;
    private String rectificationPeriod;
    @SerializedName(value = "problemType")
    private int problemLevel;
    private List<String> picture;

    /**
     * Returns a fresh empty list when none was set, so callers can iterate without a null check;
     * that list is not stored, so additions to it are lost unless passed to setPicture.
     */
    public List<String> getPicture() {
        return picture == null ? new ArrayList<>() : picture;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public int getProblemItemId() {
        return problemItemId;
    }

    public String getProblemItemName() {
        return problemItemName;
    }

    public int getProblemLevel() {

        return problemLevel;
    }



    public String getRectificationPeriod() {
        return rectificationPeriod;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public void setProblemItemId(int problemItemId) {
        this.problemItemId = problemItemId;
    }

    public void setProblemItemName(String problemItemName) {
        this.problemItemName = problemItemName;
    }

    public void setProblemLevel(int problemLevel) {
        this.problemLevel = problemLevel;
    }


    public void setRectificationPeriod(String rectificationPeriod) {
        this.rectificationPeriod = rectificationPeriod;
    }


}
