/*
 * Expandable list of problem groups and problem items with single selection through taps. Type 0
 * group rows expand or collapse, and type 1 item rows show a check box driven by the item's
 * isChecked. onChildClick moves the check from the previously selected item to the tapped one and
 * asks the adapter to redraw both rows.
 */
package com.dalverio.android.safetypass.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemItemsChild;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemItemsGroup;

public class ProblemItemsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    // -1: no child selected yet
    private int selectedPosition = -1;
    /**
     * selectedChild is the item most recently chosen by a tap; selectedPosition is its row when
     * that is known.
     */
    private ProblemItemsChild selectedChild;
    private boolean readOnly;

    protected ProblemItemsAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        bindItem(baseViewHolder, multiItemEntity);
    }

    protected void bindItem(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                final ProblemItemsGroup group = (ProblemItemsGroup) item;
                helper.setText(R.id.tv_check_group_name, group.getName());
                ImageView ivArrow = helper.getView(R.id.iv_group_arrow);
                ivArrow.setRotation(group.isExpanded() ? 270 : 90);
                helper.itemView.setOnClickListener(v -> onGroupClick(helper, group, v));
                break;
            case 1:
                ProblemItemsChild child = (ProblemItemsChild) item;
                helper.setText(R.id.tv_check_items_child_name, child.getName());
                CheckBox checkBox = helper.getView(R.id.checkbox_items_child);
                checkBox.setChecked(child.isChecked());
                if (!readOnly) {
                    helper.itemView.setOnClickListener(v -> onChildClick(helper, child, v));
                }
                break;
        }
    }

    private void onGroupClick(BaseViewHolder helper, ProblemItemsGroup group, View v) {
        int pos = helper.getLayoutPosition();
        if (group.isExpanded()) {
            collapse(pos);
        } else {
            expand(pos);
        }
    }

    private void onChildClick(BaseViewHolder helper, ProblemItemsChild child, View v) {
        int pos = helper.getLayoutPosition();
        // Tapping the item that is already selected does nothing, so a selection cannot be cleared
        // by tapping it again.
        if (child != selectedChild) {
            // The value is toggled rather than set to true, so an item that the data already
            // marked as checked becomes unchecked on its first tap.
            child.setChecked(!child.isChecked());
            ProblemItemsChild itemLast = selectedChild;
            selectedChild = child;
            if (itemLast != null) {
                // Rows move when groups expand or collapse, so the previous child's row is looked
                // up again from the data.
                itemLast.setChecked(false);
                selectedPosition = getData().indexOf(itemLast);
                // The previous row, if shown, is rebound so its check box shows the cleared state.
                if (selectedPosition != -1) {
                    refreshNotifyItemChanged(selectedPosition);
                }
            }
            // For example, with item A selected at row 3 and item B tapped at row 5, A is cleared
            // and row 3 is rebound, then B toggles, row 5 is rebound and selectedPosition ends at
            // 5.
            refreshNotifyItemChanged(pos);
            selectedPosition = pos;
        }
    }

}
