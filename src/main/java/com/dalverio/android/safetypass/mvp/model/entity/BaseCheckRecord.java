/*
 * Holds one check-record summary as Gson maps it: the counters checkNum, problemNum and finishNum,
 * an address, and a list of CheckRecordTrack entries read from "list". Each of those tracks in
 * turn carries its own CheckRecordItem and CheckRecordProblem lists.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseCheckRecord {

    /**
     * The counters are primitive ints, so a key missing from the JSON leaves them at 0 rather than
     * null.
     */
    @SerializedName("checkNum")
    private int checkedCount;
    @SerializedName("problemNum")
    private int hiddenDangersCount;
    @SerializedName("finishNum")
    private int rectifiedCount;
    @SerializedName("address")
    private String address;
    /**
     * Gson leaves this null when the response has no "list" key, so check it before iterating.
     */
    @SerializedName("list")
    private List<CheckRecordTrack> recordTrackList;

    public String getAddress() {
        return address;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public int getHiddenDangersCount() {
        return hiddenDangersCount;
    }

    public List<CheckRecordTrack> getRecordTrackList() {
        return recordTrackList;
    }

    public int getRectifiedCount() {
        return rectifiedCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public void setHiddenDangersCount(int hiddenDangersCount) {
        this.hiddenDangersCount = hiddenDangersCount;
    }

    public void setRecordTrackList(List<CheckRecordTrack> recordTrackList) {
        this.recordTrackList = recordTrackList;
    }

    public void setRectifiedCount(int rectifiedCount) {
        this.rectifiedCount = rectifiedCount;
    }
}
