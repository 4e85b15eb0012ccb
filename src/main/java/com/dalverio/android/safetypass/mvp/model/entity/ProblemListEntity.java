/*
 * Holds one row of a problem list, with fields named exactly like their JSON keys since no
 * @SerializedName is used. Unlike ProblemEntity, problemType is a String here. A pictureId string
 * and a picture list are carried side by side, and nothing here ties them together.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ProblemListEntity implements Serializable {

    private int id;
    /**
     * A String, while ProblemEntity and ProblemRequestEntity hold a key of this name in an int.
     */
    private String problemType;
    private String pictureId;
    private String problemItemName;
    private String problemItemTypeName;
    private String problemDescription;
    private String rectificationPeriod;
    /**
     * Null until set or filled, so callers must check it before iterating, unlike
     * ProblemRequestEntity.getPicture.
     */
    private List<String> picture;
    private int status;


    public int getId() {
        return id;
    }

    public String getPictureId() {
        return pictureId;
    }

    public String getProblemDescription() {
        return problemDescription;
    }


    public String getProblemItemName() {
        return problemItemName;
    }

    public String getProblemItemTypeName() {
        return problemItemTypeName;
    }

    public String getProblemType() {
        return problemType;
    }

    public String getRectificationPeriod() {
        return rectificationPeriod;
    }



    public int getStatus() {
        return status;
    }

    public List<String> getPicture() {
        return picture;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public void setId(int id) {
        this.id = id;
    }




    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public void setProblemItemName(String problemItemName) {
        this.problemItemName = problemItemName;
    }


    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public void setProblemItemTypeName(String problemItemTypeName) {
        this.problemItemTypeName = problemItemTypeName;
    }

    public void setRectificationPeriod(String rectificationPeriod) {
        this.rectificationPeriod = rectificationPeriod;
    }



    public void setStatus(int status) {
        this.status = status;
    }
}
