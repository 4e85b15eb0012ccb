/*
 * Expandable list of groups and child items. Type 0 group rows show project name, date, problem
 * count, checker, a pending countersigner and an overall state label. Type 1 child rows show a
 * problem item name and a per-item state label. Tapping a group's problem count area expands or
 * collapses its children. The labels are Chinese literals chosen by integer codes.
 */
package com.dalverio.android.safetypass.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.mvp.model.entity.DeptInfoChild;
import com.dalverio.android.safetypass.mvp.model.entity.DeptInfoGroup;

import java.util.List;

public class DeptInfoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,
        BaseViewHolder> {

    /**
     * Type 0 uses the group layout and type 1 the child layout, and bindItem picks the binder from
     * the row's view type.
     */
    public DeptInfoAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_dept_info_group);
        addItemType(1, R.layout.item_dept_info_child);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        bindItem(baseViewHolder, multiItemEntity);
    }

    protected void bindItem(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                bindGroup(helper, (DeptInfoGroup) item);
                break;
            case 1:
                bindChild(helper, (DeptInfoChild) item);
                break;
        }

    }

    private void bindGroup(BaseViewHolder helper, DeptInfoGroup group) {
        helper.setText(R.id.tv_project_name_item_dept_info_group, group.getProjectName())
                .setText(R.id.tv_time_item_dept_info_group, group.getDate())
                .setText(R.id.tv_problem_count_item_dept_info_group,
                        String.valueOf(group.getProblemCount()));
        helper.setText(R.id.tv_checker_item_dept_info_group, group.getChecker());
        String countersigner = group.getCountersigner();
        // When the countersigner is null, empty or only whitespace, the text view is cleared.
        if (countersigner != null && !"".equals(countersigner.trim())) {
            // A non-blank countersigner name is shown with a fixed suffix appended, so a name X
            // becomes X followed by 还未会签.
            helper.setText(R.id.tv_countersigner_item_dept_info_group, countersigner + "还未会签");
        } else {
            helper.setText(R.id.tv_countersigner_item_dept_info_group, "");
        }
        ImageView ivArrow = helper.getView(R.id.iv_arrow_item_dept_info_group);
        ivArrow.setRotation(group.isExpanded() ? 180 : 0);
        TextView tvState = helper.getView(R.id.tv_problem_state_item_dept_info_group);
        int groupState = group.getGroupState();
        // Only state 3 uses text_color_999999; states 1, 2 and any other value use
        // text_color_4c76f4.
        tvState.setTextColor(ContextCompat.getColor(MyApp.instance, groupState == 3 ?
                R.color.text_color_999999 : R.color.text_color_4c76f4));
        // States outside 1 to 3 set no text, so the label keeps whatever the view showed for its
        // previous item.
        switch (groupState) {
            case 1:
                tvState.setText("未整改");
                break;
            case 2:
                tvState.setText("部分整改");
                break;
            case 3:
                tvState.setText("整改完成");
                break;
        }
        // Only the problem count area toggles the group, not the whole row. The listener is set
        // again on every bind, so it captures the current group.
        helper.getView(R.id.ll_problem_count_item_dept_info_group).setOnClickListener(v -> onGroupClick(helper, group, v));
    }

    private void onGroupClick(BaseViewHolder helper, DeptInfoGroup group, View v) {
        // The layout position is read at click time because expanding or collapsing other groups
        // shifts rows.
        int pos = helper.getLayoutPosition();
        if (group.isExpanded()) {
            collapse(pos);
        } else {
            expand(pos);
        }
    }

    private void bindChild(BaseViewHolder helper, DeptInfoChild childData) {
        helper.setText(R.id.tv_problem_name_item_dept_info_child, childData.getProblemItemName());
        TextView tvItemState = helper.getView(R.id.tv_problem_state_item_dept_info_child);
        // Item states 0 to 6 each map to one label; any other value leaves the previous text in
        // place.
        switch (childData.getItemState()) {
            case 0:
                tvItemState.setText("待会签");
                break;
            case 1:
                tvItemState.setText("待确认");
                break;
            case 2:
                tvItemState.setText("已拒绝");
                break;
            case 3:
                tvItemState.setText("待整改");
                break;
            case 4:
                tvItemState.setText("待复检");
                break;
            case 5:
                tvItemState.setText("整改完成");
                break;
            case 6:
                tvItemState.setText("退回重报");
                break;
        }
    }

}
