/*
 * Holds one daily clock-in summary (count, project id and name, time) plus a list of per-user
 * clock-in records, each kept as a nested ListBean. The fields match the keys in the sample JSON
 * shown in the class comment. Every member is a plain getter or setter with no checks, so a value
 * stays null (or 0 for the int fields in ListBean) until its setter is called.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import java.util.List;

public class DailyDetailEntity {
    /**
     * clockNum : null             //打卡次数                              ---
     * list : [                   //打卡用户记录列表                       ---
     * {
     * "clockTime": "string",
     * "projectId": 0,            //打卡时所在的项目ID
     * "projectName": "string",     //打卡时所在的项目名称
     * "userId": 0,                 //打卡人ID
     * "userName": "string"         //打卡人名称
     * }
     * ]
     * projectId : null             //项目ID                     ---
     * projectName : string         //项目名称                    ---
     * time : string                //打卡时间
     */

    private Object clockNum;
    /**
     * Typed Object like clockNum, so it accepts whatever value it is given, null included, while
     * ListBean keeps its projectId as an int.
     */
    private Object projectId;
    private String projectName;
    private String time;
    /**
     * The list is stored and returned as the same reference, so changes a caller makes to it show
     * up in this entity too.
     */
    private List<ListBean> list;

    public Object getClockNum() {
        return clockNum;
    }

    public void setClockNum(Object clockNum) {
        this.clockNum = clockNum;
    }

    public Object getProjectId() {
        return projectId;
    }

    public void setProjectId(Object projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One clock-in record: when it happened, the project it was recorded in, and the user who made
     * it.
     */
    public static class ListBean {
        /**
         * clockTime : string
         * projectId : 0
         * projectName : string
         * userId : 0
         * userName : string
         */

        private String clockTime;
        /**
         * The int ids default to 0 when never set, so 0 cannot be told apart from a missing value.
         */
        private int projectId;
        private String projectName;
        private int userId;
        private String userName;

        public String getClockTime() {
            return clockTime;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
