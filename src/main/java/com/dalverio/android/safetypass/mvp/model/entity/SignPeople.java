package com.dalverio.android.safetypass.mvp.model.entity;

/**
 * 会签人及其会签状态："0"、"1"、"2"
 */
public class SignPeople {
    private String name;
    private String status;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
