package com.dalverio.android.safetypass.mvp.model.entity;

/**
 * 新闻列表项
 */
public class NewsListEntity {
    private int id;
    private String title;
    private String picture;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getCreateTime() {
        return createTime;
    }
}
