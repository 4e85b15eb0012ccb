/*
 * Groups the entries for one check time in a record. Gson fills checkDate from "checkTime",
 * problemList from the key of the same name and recordItemList from "list", and BaseCheckRecord
 * holds a list of these tracks.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckRecordTrack {

    @SerializedName("checkTime")
    private String checkDate;
    @SerializedName("problemList")
    private List<CheckRecordProblem> problemList;
    /**
     * Gson leaves this null when the response lacks "list".
     */
    @SerializedName("list")
    private List<CheckRecordItem> recordItemList;

    public String getCheckDate() {
        return checkDate;
    }

    public List<CheckRecordProblem> getProblemList() {
        return problemList;
    }

    public List<CheckRecordItem> getRecordItemList() {
        return recordItemList;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setProblemList(List<CheckRecordProblem> problemList) {
        this.problemList = problemList;
    }

    public void setRecordItemList(List<CheckRecordItem> recordItemList) {
        this.recordItemList = recordItemList;
    }
}
