/*
 * Adds a presenter to BaseFragment. Once the view exists, a subclass injects its dependencies and
 * then loads data. The presenter is detached when the view is destroyed and dropped along with the
 * fragment.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalverio.android.safetypass.mvp.presenter.BasePresenter;

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {

    /**
     * Package-private so PresenterInjector, in this package, can assign it.
     */
    P presenter;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectDependencies();
        initData();
    }
    protected abstract void injectDependencies();

    protected void initData(){}

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
