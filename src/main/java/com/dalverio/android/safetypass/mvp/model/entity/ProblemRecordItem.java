/*
 * Holds one entry of a problem's history with its time, numeric type, pictures and texts, and
 * formats those texts into a display block. getContent picks the layout from recordType. Type 9
 * gets a description, opinion and person block. Every other type gets an opinion line followed by
 * a person line whose label depends on the type.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProblemRecordItem {
    @SerializedName(value = "time")
    private String recordTime;
    @SerializedName(value = "type")
    private int recordType;
    @SerializedName(value = "picture")
    private ArrayList<String> pictures;
    private String title;
    private String msg;
    private String person;
    private String opinion;

    /**
     * Returns an empty string when person, opinion and msg are all empty, whatever the type;
     * otherwise lines are joined with newlines. For example, type 7 with an empty opinion and
     * person A gives the opinion label with the placeholder, a newline, then the type 7 person
     * label followed by A.
     */
    public String getContent(){
        if (TextUtils.isEmpty(person) && TextUtils.isEmpty(opinion) && TextUtils.isEmpty(msg)){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        switch (recordType){
            // Only this type shows msg and replaces an empty one with a placeholder; it appends
            // opinion and person without such a fallback.
            case 9:{
                sb.append("整改情况描述：")
                        .append(TextUtils.isEmpty(msg)?"无":msg)
                        .append("\n")
                        .append("整改意见：")
                        .append(opinion)
                        .append("\n")
                        .append("整改人：")
                        .append(person);
            }
            break;
            default:{
                sb.append("意见：")
                        .append(TextUtils.isEmpty(opinion)?"无":opinion)
                        .append("\n");
                // Types 6 and 8 share one label and 10 and 11 share another, 7 has its own, and
                // every other type falls back to a generic label.
                switch (recordType){
                    case 6:
                    case 8:
                        sb.append("确认人：")
                                .append(person);
                        break;
                    case 7:
                        sb.append("拒绝人：")
                                .append(person);
                        break;
                    case 10:
                    case 11:
                        sb.append("复检人：")
                                .append(person);
                        break;
                    default:
                        sb.append("相关人：")
                                .append(person);
                }
            }
        }
        return sb.toString();
    }


    public String getMsg() {
        return msg;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getPerson() {
        return person;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public String getTitle() {
        return title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
