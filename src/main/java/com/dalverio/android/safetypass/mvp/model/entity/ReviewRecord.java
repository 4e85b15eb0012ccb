/*
 * Holds one review record as a plain data bean that Gson fills from JSON, with @SerializedName
 * mapping the server keys (picture, recheckOpinion, recheckTime, recheckPersonId,
 * recheckPersonName) onto the field names used in code, while id and mobile match their JSON keys
 * by name.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRecord
{
    private int      id;                     // 检查复查编号
    private String   mobile;                 // 手机号码
    /**
     * Gson leaves this list null when the picture key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("picture")
    private ArrayList<String> pictures;
    @SerializedName("recheckOpinion")
    private String   reviewOpinion;          // 复查意见
    @SerializedName("recheckTime")
    private String   reviewTime;             // 复查时间
    @SerializedName("recheckPersonId")
    private int      reviewerId;             // 复查人员编号
    @SerializedName("recheckPersonName")
    private String   reviewerName;           // 复查人员姓名

    public int getId()
    {
        return id;
    }

    public String getMobile()
    {
        return mobile;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this record.
     */
    public ArrayList<String> getPictures()
    {
        return pictures;
    }

    public String getReviewOpinion()
    {
        return reviewOpinion;
    }

    public String getReviewTime()
    {
        return reviewTime;
    }

    public int getReviewerId()
    {
        return reviewerId;
    }

    public String getReviewerName()
    {
        return reviewerName;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    /**
     * Keeps the caller's list rather than a copy; later changes to that list show through
     * getPictures.
     */
    public void setPictures(ArrayList<String> pictures)
    {
        this.pictures = pictures;
    }

    public void setReviewOpinion(String reviewOpinion)
    {
        this.reviewOpinion = reviewOpinion;
    }

    public void setReviewTime(String reviewTime)
    {
        this.reviewTime = reviewTime;
    }

    public void setReviewerId(int reviewerId)
    {
        this.reviewerId = reviewerId;
    }

    public void setReviewerName(String reviewerName)
    {
        this.reviewerName = reviewerName;
    }
}
