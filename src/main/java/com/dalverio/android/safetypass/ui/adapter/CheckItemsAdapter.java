/*
 * Expandable list of check groups and check items. View type 0 is a group row that expands or
 * collapses on tap, and type 1 is a child row with a check box. Selection is kept in
 * selectedItems: a child whose id matches a preset checked item is added when it is first bound,
 * and taps on editable rows add or remove children. uncheckedItems remembers children the user
 * cleared, so a later bind does not select them again from the preset list.
 */
package com.dalverio.android.safetypass.ui.adapter;

import android.support.annotation.NonNull;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsChild;
import com.dalverio.android.safetypass.mvp.model.entity.CheckItemsGroup;

import java.util.ArrayList;
import java.util.List;

public class CheckItemsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * getSelectedItems returns this same list object, not a copy.
     */
    private ArrayList<CheckItemsChild> selectedItems = new ArrayList<>();
    private ArrayList<CheckItemsChild> checkedItems = new ArrayList<>();
    private final ArrayList<CheckItemsChild> uncheckedItems = new ArrayList<>();

    /**
     * true：只读
     * false：可编辑
     */
    private boolean readOnly;

    protected void bindItem(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                CheckItemsGroup group = (CheckItemsGroup) item;
                helper.setText(R.id.tv_check_group_name, group.getName());
                ImageView ivArrow = helper.getView(R.id.iv_group_arrow);
                ivArrow.setRotation(group.isExpanded() ? 270 : 90);
                helper.itemView.setOnClickListener(v -> {
                    // The position is read at click time because rows shift as groups above this
                    // one expand or collapse.
                    int pos = helper.getLayoutPosition();
                    if (group.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case 1:
                final CheckItemsChild child = (CheckItemsChild) item;
                helper.setText(R.id.tv_check_items_child_name, child.getName());
                CheckBox checkBox = helper.getView(R.id.checkbox_items_child);
                // Matching is by id, so a preset entry can be a different object from the child in
                // the list. For example, a preset with id 7 selects the child with id 7 unless the
                // user has already cleared that child.
                for (CheckItemsChild checkItemsChild : checkedItems) {
                    if (checkItemsChild.getId() == child.getId() && !selectedItems.contains(child)
                            && !uncheckedItems.contains(child)) {
                        selectedItems.add(child);
                    }
                }
                // A reused row shows this child's own state, not the one it was bound to before.
                checkBox.setChecked(selectedItems.contains(child));

                // In read-only mode this bind sets no click listener on the row.
                if (!readOnly) {
                    helper.itemView.setOnClickListener(v -> {
                        // The check box is flipped first and its new value is copied to the child,
                        // so the row and the model stay in step.
                        checkBox.setChecked(!checkBox.isChecked());
                        child.setChecked(checkBox.isChecked());
                        if (child.isChecked()) {
                            selectedItems.add(child);
                            uncheckedItems.remove(child);
                        } else {
                            selectedItems.remove(child);
                            uncheckedItems.add(child);
                        }
                    });
                }
                break;
        }
    }

    public CheckItemsAdapter(List<MultiItemEntity> data, boolean readOnly) {
        super(data);
        addItemType(0, R.layout.item_check_items_group);
        addItemType(1, R.layout.item_check_items_child);
        this.readOnly = readOnly;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        bindItem(baseViewHolder, multiItemEntity);
    }

    public ArrayList<CheckItemsChild> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Only rows bound after this call are matched against the new preset list.
     */
    public void setCheckedItems(ArrayList<CheckItemsChild> checkedItems) {
        this.checkedItems = checkedItems;
    }
}
