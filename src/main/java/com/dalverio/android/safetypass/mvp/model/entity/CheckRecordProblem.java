package com.dalverio.android.safetypass.mvp.model.entity;

/**
 * 检查记录中发现的问题
 */
public class CheckRecordProblem {
    private int problemId;
    private String problemName;

    public int getProblemId() {
        return problemId;
    }

    public String getProblemName() {
        return problemName;
    }
}
