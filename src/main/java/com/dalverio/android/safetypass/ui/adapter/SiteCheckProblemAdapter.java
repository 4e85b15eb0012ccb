/*
 * Binds each ProblemRequestEntity of a site check into a list row: problem item name, description,
 * rectification period, up to three photos and a colored level tag. BaseQuickAdapter calls convert
 * for each row, which hands off to bindProblem; photo loading goes through Glide with the context
 * given to the constructor. Clicks on the photo slots and the modify and delete views are
 * registered as child clicks for the adapter's own child-click handling.
 */
package com.dalverio.android.safetypass.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemRequestEntity;

import java.util.List;

public class SiteCheckProblemAdapter extends BaseQuickAdapter<ProblemRequestEntity, BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, ProblemRequestEntity item) {
        bindProblem(helper, item);
    }

    public SiteCheckProblemAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    private void loadPhoto(String path, ImageView target) {

        Glide.with(context)
                .load(path)
                .into(target);

    }

    protected void bindProblem(BaseViewHolder holder, ProblemRequestEntity problem) {

        // Registers the three photo slots and the modify and delete views as child-click targets,
        // so a listener set on this adapter can tell which part of which row was tapped.
        holder.addOnClickListener(R.id.iv_site_photo_01_item_site_problem, R.id.iv_site_photo_02_item_site_problem,
                R.id.iv_site_photo_03_item_site_problem, R.id.tv_modify_item_site_problem,
                R.id.tv_delete_item_site_problem);
        holder.setText(R.id.tv_problem_items_item_site_problem, problem.getProblemItemName())
                .setText(R.id.tv_problem_des_item_site_problem, problem.getProblemDescription())
                .setText(R.id.tv_rectify_period_item_site_problem, problem.getRectificationPeriod());

        List<String> photos = problem.getPicture();
        ImageView iv_01 = holder.getView(R.id.iv_site_photo_01_item_site_problem);
        // All three slots are cleared first because holders are recycled; a problem with fewer
        // photos would otherwise still show images from a row bound earlier.
        iv_01.setImageDrawable(null);
        ImageView iv_02 = holder.getView(R.id.iv_site_photo_02_item_site_problem);
        iv_02.setImageDrawable(null);
        ImageView iv_03 = holder.getView(R.id.iv_site_photo_03_item_site_problem);
        iv_03.setImageDrawable(null);
        // Slots are reloaded only when the item has at least one picture.
        if (photos != null && !photos.isEmpty()) {

            // Only indexes 0 to 2 have a slot; e.g. 5 photos fill the three slots and the last two
            // paths match no case and are skipped.
            for (int i = 0; i < photos.size(); i++) {
                String path = photos.get(i);
                switch (i) {
                    case 0:
                        loadPhoto(path, iv_01);
                        break;
                    case 1:
                        loadPhoto(path, iv_02);
                        break;
                    case 2:
                        loadPhoto(path, iv_03);
                        break;
                }
            }

        }

        TextView tvTag = holder.getView(R.id.tv_problem_category_item_site_problem);
        int level = problem.getProblemLevel();
        // Levels 1, 2 and 3 each set the tag's text, text color and background together; any other
        // level matches no case and changes nothing.
        switch (level) {
            case 1: {
                tvTag.setText(R.string.ordinary);
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.text_color_4770f0));
                tvTag.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_3dp_corners_bg_light_blue));
            }
            break;
            case 2: {
                tvTag.setText(R.string.important);
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.text_color_e0b50b));
                tvTag.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_3dp_corners_bg_light_yellow));
            }
            break;
            case 3: {
                tvTag.setText(R.string.urgent);
                tvTag.setTextColor(ContextCompat.getColor(context, R.color.text_color_ff3b42));
                tvTag.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_3dp_corners_bg_pink));
            }
            break;
        }

    }


}
