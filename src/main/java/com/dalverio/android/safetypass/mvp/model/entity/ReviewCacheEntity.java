/*
 * Groups a review opinion and a list of photo paths under a user id and a problem id, with plain
 * getters and setters and no validation.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import java.util.List;

public class ReviewCacheEntity {
    private int userId;
    private int problemId;
    private String reviewOpinion;
    private List<String> mPhotoPaths;

    public int getProblemId() {
        return problemId;
    }

    public String getReviewOpinion() {
        return reviewOpinion;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The accessor names keep the m prefix of the field, so they read getmPhotoPaths and
     * setmPhotoPaths.
     */
    public List<String> getmPhotoPaths() {
        return mPhotoPaths;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public void setReviewOpinion(String reviewOpinion) {
        this.reviewOpinion = reviewOpinion;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setmPhotoPaths(List<String> mPhotoPaths) {
        this.mPhotoPaths = mPhotoPaths;
    }
}
