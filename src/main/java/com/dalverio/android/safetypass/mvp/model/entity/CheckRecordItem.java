/*
 * Holds one step of a check record as Gson reads it, with recordType taken from "type" and
 * recordTime from "time". getContent turns its message or opinion, a role label and the person
 * into two lines of text.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CheckRecordItem {

    @SerializedName("type")
    private int recordType;
    private String title;
    @SerializedName("time")
    private String recordTime;
    private String content;
    private String opinion;
    private String msg;
    private String[] picture;
    private String person;

    /**
     * Returns "" when person, opinion and msg are all null or empty. Otherwise types 0 and 1 give
     * msg and the maker label, while other types give the opinion, or 无 when it is empty, and then
     * a label chosen by type: 2 and 3 approver, 4 checker, 5 countersigner, and anything else
     * related person. The person is appended last in every non-empty case; for example, type 5
     * with opinion "ok" and person A yields 意见：ok, a line break, then 会签人：A.
     */
    public String getContent() {
        if(TextUtils.isEmpty(person) && TextUtils.isEmpty(opinion) && TextUtils.isEmpty(msg)){
            return "";
        }else {
            StringBuilder builder = new StringBuilder();
            // The opinion is not shown for these two types, even when it is set.
            if(recordType == 0 || recordType == 1){
                builder.append(msg).append("\n制定人：");
            }else {
                builder.append("意见：").append(TextUtils.isEmpty(opinion)?"无":opinion);
                switch (recordType){
                    case 2:
                    case 3:
                        builder.append("\n审批人：");
                        break;
                    case 4:
                        builder.append("\n检查人：");
                        break;
                    case 5:
                        builder.append("\n会签人：");
                        break;
                    default:
                        builder.append("\n相关人：");
                }
            }
            return builder.append(person).toString();
        }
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

    public String[] getPicture() {
        return picture;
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

    public void setPicture(String[] picture) {
        this.picture = picture;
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
