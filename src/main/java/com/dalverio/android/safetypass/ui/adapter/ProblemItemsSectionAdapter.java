/*
 * Sectioned list of problem items. Header rows show the section's header text, and content rows
 * show the wrapped item's name with a check box set from isChecked. No click handling is attached
 * here, so the check box only reflects the model.
 */
package com.dalverio.android.safetypass.ui.adapter;

import android.support.annotation.NonNull;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemItemsChild;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemItemsSection;

import java.util.List;

public class ProblemItemsSectionAdapter extends BaseSectionQuickAdapter<ProblemItemsSection,
        BaseViewHolder> {

    public ProblemItemsSectionAdapter(List<ProblemItemsSection> data) {
        // The first layout is used for content rows and the second for section headers.
        super(R.layout.item_problem_items_child, R.layout.item_problem_items_group,
                data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ProblemItemsSection item) {
        bindHeader(helper, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemItemsSection item) {
        bindChild(helper, item);
    }

    protected void bindHeader(@NonNull BaseViewHolder helper,
                                 @NonNull ProblemItemsSection item) {
        helper.setText(R.id.tv_problem_items_group_name, item.header);

    }

    protected void bindChild(@NonNull BaseViewHolder helper,
                                   @NonNull ProblemItemsSection item) {
        ProblemItemsChild t = item.t;
        helper.setText(R.id.tv_problem_items_child_name, t.getName());
        CheckBox checkBox = helper.getView(R.id.checkbox_items_child);
        // The box is set on every bind, so a reused row does not keep another item's state.
        checkBox.setChecked(t.isChecked());
    }


}
