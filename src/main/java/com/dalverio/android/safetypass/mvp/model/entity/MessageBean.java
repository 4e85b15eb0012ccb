package com.dalverio.android.safetypass.mvp.model.entity;

/**
 * 消息通知。type 决定点开后进入的界面，sourceId 是对应的计划或问题，isOper 为 1 表示已处理。
 */
public class MessageBean {
    private int id;
    private String title;
    private String content;
    private String createTime;
    private int type;
    private int sourceId;
    private int isOper;
    private boolean read;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getIsOper() {
        return isOper;
    }

    public boolean isRead() {
        return read;
    }
}
