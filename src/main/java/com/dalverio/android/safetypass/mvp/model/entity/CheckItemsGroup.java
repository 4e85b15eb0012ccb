/*
 * Acts as a top-level row of an expandable list built on AbstractExpandableItem. It reports item
 * type 0 and level 0, and setList both stores its CheckItemsChild list and registers it as the
 * row's sub-items.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CheckItemsGroup extends AbstractExpandableItem<CheckItemsChild> implements MultiItemEntity, Serializable{

    private int id;
    private String name;
    private List<CheckItemsChild> list;

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public List<CheckItemsChild> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<CheckItemsChild> list) {
        this.list = list;
        // Assigning list without this call would leave the row with no sub-items to expand.
        setSubItems(list);
    }

    public void setName(String name) {
        this.name = name;
    }
}
