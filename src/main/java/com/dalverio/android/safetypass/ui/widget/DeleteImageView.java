/*
 * A relative layout that inflates delete_view into itself and exposes its image along with a
 * separate delete icon whose visibility and click handling the caller controls. The inflate and
 * lookups happen in the three-argument constructor, which the other two constructors reach by
 * chaining.
 */
package com.dalverio.android.safetypass.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalverio.android.safetypass.R;

public class DeleteImageView extends RelativeLayout {
    private ImageView mImg;

    private ImageView mIv_delete;

    public DeleteImageView(Context context) {
        this(context, null);
    }

    public DeleteImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's views to this layout, so both
        // lookups search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.delete_view, this);
        mImg = (ImageView) view.findViewById(R.id.iv_img);
        mIv_delete = (ImageView) view.findViewById(R.id.iv_delete);
    }

    public ImageView getImg() {
        return mImg;
    }

    public void setDeleteInvisible() {
        mIv_delete.setVisibility(GONE);
    }

    public void setDeleteListener(OnClickListener listener) {
        mIv_delete.setOnClickListener(listener);
    }

    public void setDeleteVisible() {
        mIv_delete.setVisibility(VISIBLE);
    }
}
