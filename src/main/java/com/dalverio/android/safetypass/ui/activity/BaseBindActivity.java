/*
 * Base activity that sets the subclass's layout, binds its views with ButterKnife and then runs
 * initViews, and releases that binding when the activity is destroyed.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseBindActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    protected void initialize(Bundle savedInstanceState) {
        initViews();
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before binding, because ButterKnife looks up the
        // annotated views inside it.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initialize(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // ButterKnife returns EMPTY when there is no binding, so there is nothing to unbind in
        // that case.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
