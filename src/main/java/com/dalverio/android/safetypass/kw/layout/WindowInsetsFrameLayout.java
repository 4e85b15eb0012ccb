/*
 * Passes the same window insets to each child rather than stopping once one child consumes them,
 * and asks for a new inset pass whenever a child is added. The layout itself returns the insets
 * unchanged.
 */
package com.dalverio.android.safetypass.kw.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class WindowInsetsFrameLayout extends FrameLayout {
    public WindowInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(21)
    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // A child added after the last inset pass would get no insets until the next one,
                // so a new pass is requested here.
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @TargetApi(20)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        final int N = this.getChildCount();
        for (int i = 0; i < N; i++) {
            // WindowInsets is immutable, so what one child consumes does not change the object the
            // next child receives.
            this.getChildAt(i).dispatchApplyWindowInsets(insets);
        }
        return insets;
    }
}
