package com.dalverio.android.safetypass.mvp.model.entity;

import java.util.List;

/**
 * 分页列表：本页的数据和总条数。
 */
public class ListResponse<T> {
    private List<T> list;
    private int totalCount;

    public List<T> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
