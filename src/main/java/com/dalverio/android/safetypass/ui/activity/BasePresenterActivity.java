/*
 * Adds a presenter to the bound activity. preInitialize runs before initViews, and on destroy the
 * presenter is detached and dropped before the views are unbound.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.os.Bundle;

import com.dalverio.android.safetypass.mvp.presenter.BasePresenter;

public abstract class BasePresenterActivity<P extends BasePresenter> extends BaseBindActivity {

    P presenter;

    @Override
    protected void initialize(Bundle savedInstanceState) {
        preInitialize();
        super.initialize(savedInstanceState);
    }

    protected abstract void preInitialize();

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }
}
