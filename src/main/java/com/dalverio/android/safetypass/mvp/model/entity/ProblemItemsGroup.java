/*
 * Models one expandable group of problem items for a BaseRecyclerViewAdapterHelper list. The group
 * keeps its own list of ProblemItemsChild, mirrors it into the library's sub-item store, and
 * reports item type 0 and level 0.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ProblemItemsGroup extends AbstractExpandableItem<ProblemItemsChild> implements MultiItemEntity, Serializable {

    private int id;
    private String name;
    private List<ProblemItemsChild> list;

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

    public List<ProblemItemsChild> getList() {
        return list;
    }

    public String getName() {
        return name;
    }


    public void setId(int id) {
        this.id = id;
    }


    /**
     * Also passes the list to setSubItems so the adapter's expand and collapse see the same
     * children; writing list any other way leaves the sub items unset.
     */
    public void setList(List<ProblemItemsChild> list) {
        this.list = list;
        setSubItems(list);
    }

    public void setName(String name) {
        this.name = name;
    }
}
