/*
 * Groups a page number, a page size and one RecordInfo as plain fields with no checks. They start
 * at zero, zero and null until set.
 */
package com.dalverio.android.safetypass.kw.model;

public class ListState {
    private int page;
    private int size;
    private RecordInfo record;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRecord(RecordInfo record) {
        this.record = record;
    }

    public RecordInfo getRecord() {
        return record;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
