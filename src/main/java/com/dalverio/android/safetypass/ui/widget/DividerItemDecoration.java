/*
 * Draws a drawable divider after each item of a RecyclerView laid out as a vertical or horizontal
 * list. getItemOffsets reserves a strip below or to the right of every item, sized to the
 * drawable's intrinsic height or width. onDraw paints the drawable into that strip for each
 * attached child, stopping one child early unless the last divider is requested. The orientation
 * is checked once when it is set and picks both the offset and the drawing path.
 */
package com.dalverio.android.safetypass.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 RecyclerView 分隔线
 可选择是否显示最后一根分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;//分隔线图片
    private boolean isShowLastDivider;//是否显示最后一根分隔线
    /**
     * 列表的方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
     */
    private int mOrientation;
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    public DividerItemDecoration(Drawable divider, int orientation) {
        this(divider, orientation, false);
    }

    public DividerItemDecoration(Drawable divider, int orientation, boolean isShowLastDivider) {
        this.mDivider = divider;
        this.isShowLastDivider = isShowLastDivider;
        setOrientation(orientation);
    }

    /**
     * Spans the divider from the parent's top padding edge to its bottom padding edge and places
     * it just past each child's right margin, one intrinsic width wide.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int endPosition;
        if (isShowLastDivider) {
            endPosition = parent.getChildCount();
        } else {
            // Example: with 5 attached children and the flag off, dividers are drawn for children
            // 0 to 3; with no children the bound is -1 and nothing is drawn.
            endPosition = parent.getChildCount() - 1;
        }
        for (int i = 0; i < endPosition; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * Same as drawHorizontal with the axes swapped: the divider runs between the left and right
     * padding edges and starts below each child's bottom margin.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int endPosition;
        if (isShowLastDivider) {
            endPosition = parent.getChildCount();
        } else {
            endPosition = parent.getChildCount() - 1;
        }
        for (int i = 0; i < endPosition; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * 为每个item设置偏移量了，即在每个item的下方或右方预留出一部分空间放置自己的分隔线，不会覆盖在item上
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {//垂直列表，即y轴方向的滚动列表
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {//水平列表，即x轴方向的滚动列表
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted and anything else throws, so
        // mOrientation always holds one of them.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }
}
