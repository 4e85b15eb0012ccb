package com.dalverio.android.safetypass.mvp.model.entity;

/**
 * 登录用户。userType 是逗号分隔的角色代码，例如 "0,3"。
 */
public class UserInfo {
    private int userId;
    private String token;
    private String userName;
    private String mobile;
    private int gender;
    private String email;
    private String compay;
    private int deptID;
    private String deptName;
    private String position;
    private String userType;

    public int getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getCompay() {
        return compay;
    }

    public int getDeptID() {
        return deptID;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getPosition() {
        return position;
    }

    public String getUserType() {
        return userType;
    }
}
