/*
 * Groups a site check's pictures, problem entries and project info into one object so they can be
 * cached and restored together; it only carries state through getters and setters, and each field
 * stays null until set.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import java.util.List;

/**
 * 所有要缓存的字段的实体类
 */
public class SiteCheckCacheEntity {
    /**
     * Declared as List, so any List implementation can be stored here.
     */
    private List<String> pictures;
    private List<ProblemRequestEntity> problemRequestEntity;
    private ProjectInfo projectInfo;

    public List<String> getPictures() {
        return pictures;
    }

    public List<ProblemRequestEntity> getProblemRequestEntity() {
        return problemRequestEntity;
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setProblemRequestEntity(List<ProblemRequestEntity> problemRequestEntity) {
        this.problemRequestEntity = problemRequestEntity;
    }

    public void setProjectInfo(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }
}
