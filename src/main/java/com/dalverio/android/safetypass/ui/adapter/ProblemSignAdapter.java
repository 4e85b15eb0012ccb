/*
 * Card list of problem entries. Each card shows the problem name and description, the sign person,
 * the rectification period with an overdue note, up to three site photos loaded with Glide, and a
 * level badge. The three photo views are registered as child click targets, so the adapter's
 * item-child click listener receives their taps. The constructor's Context is used for photos and
 * badge resources, while the base adapter's mContext only decides whether the sign-person views
 * are shown.
 */
package com.dalverio.android.safetypass.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.mvp.model.entity.ProblemEntity;
import com.dalverio.android.safetypass.ui.activity.ProblemConfirmDetailActivity;

import java.util.List;

public class ProblemSignAdapter extends BaseQuickAdapter<ProblemEntity, BaseViewHolder> {

    /**
     * Used for Glide loads and for badge colors and backgrounds; the overdue color comes from
     * MyApp.instance instead.
     */
    private Context context;

    public ProblemSignAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProblemEntity item) {
        bindEntity(baseViewHolder, item);
    }

    protected void bindEntity(@NonNull BaseViewHolder helper,
                              @NonNull ProblemEntity item) {
        helper.addOnClickListener(R.id.iv_site_photo_01_item_sign_problem, R.id.iv_site_photo_02_item_sign_problem, R.id.iv_site_photo_03_item_sign_problem);
        helper.setText(R.id.tv_problem_items_item_sign_problem, item.getProblemItemName())
                .setText(R.id.tv_problem_des_item_sign_problem, item.getProblemDes());
        TextView tvRectifyPeriod = helper.getView(R.id.tv_rectify_period_item_sign_problem);
        TextView txtSignPersonValue = helper.getView(R.id.tv_problem_sign_person_value);
        TextView txtSignPerson = helper.getView(R.id.txt_problem_sign_person);
        // The sign-person label and value are made visible only when the adapter's context is
        // ProblemConfirmDetailActivity; otherwise this bind does not change their visibility.
        if (mContext instanceof ProblemConfirmDetailActivity) {
            txtSignPerson.setVisibility(View.VISIBLE);
            txtSignPersonValue.setVisibility(View.VISIBLE);
        }
        txtSignPersonValue.setText(item.getSignPerson());
        // For example, with 2 overdue days the period is followed by the bracketed text 超期2天,
        // given text_color_ff3b42 through the SpanUtils chain. With 0 or fewer days the period is
        // set as plain text.
        if (item.getOverdueDays() > 0) {
            SpanUtils.with(tvRectifyPeriod)
                    .a(item.getRectifyPeriod())
                    .a("（" + "超期" + item.getOverdueDays() + "天" + "）")
                    .a(ContextCompat.getColor(MyApp.instance, R.color.text_color_ff3b42))
                    .a();
        } else {
            tvRectifyPeriod.setText(item.getRectifyPeriod());
        }
        List<String> pictures = item.getPictures();
        // All three photo slots are cleared before loading, so a card that has fewer photos than
        // the last item bound to it, or none, does not show leftovers.
        ImageView ivSitePic01 = helper.getView(R.id.iv_site_photo_01_item_sign_problem);
        ivSitePic01.setImageDrawable(null);
        ImageView ivSitePic02 = helper.getView(R.id.iv_site_photo_02_item_sign_problem);
        ivSitePic02.setImageDrawable(null);
        ImageView ivSitePic03 = helper.getView(R.id.iv_site_photo_03_item_sign_problem);
        ivSitePic03.setImageDrawable(null);
        if (pictures != null && !pictures.isEmpty()) {
            // Only the first three URLs are shown; any further ones fall through the switch
            // unused.
            for (int i = 0; i < pictures.size(); i++) {
                String url = pictures.get(i);
                switch (i) {
                    case 0:
                        loadImage(url, ivSitePic01);
                        break;
                    case 1:
                        loadImage(url, ivSitePic02);
                        break;
                    case 2:
                        loadImage(url, ivSitePic03);
                        break;
                }
            }
        }
        //紧急程度：1.一般；2.重要；3.紧急问题
        TextView tvCategory = helper.getView(R.id.tv_problem_category_item_sign_problem);
        // Levels other than 1 to 3 change nothing, so the badge keeps its layout defaults or the
        // previous item's look.
        switch (item.getProblemLevel()) {
            case 1:
                tvCategory.setText(R.string.ordinary);
                tvCategory.setTextColor(ContextCompat.getColor(context, R.color.text_color_4770f0));
                tvCategory.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_3dp_corners_bg_light_blue));
                break;
            case 2:
                tvCategory.setText(R.string.important);
                tvCategory.setTextColor(ContextCompat.getColor(context, R.color.text_color_e0b50b));
                tvCategory.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_3dp_corners_bg_light_yellow));
                break;
            case 3:
                tvCategory.setText(R.string.urgent);
                tvCategory.setTextColor(ContextCompat.getColor(context, R.color.text_color_ff3b42));
                tvCategory.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_3dp_corners_bg_pink));
                break;
        }
    }

    /**
     * When that Context is an Activity, Glide ties the load to the Activity's lifecycle.
     */
    private void loadImage(String url, ImageView target) {
        Glide.with(context)
                .load(url)
                .into(target);
    }
}
