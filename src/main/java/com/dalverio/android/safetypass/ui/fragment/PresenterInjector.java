/*
 * Static helper that sets an MvpFragment's package-private presenter field from outside its class
 * hierarchy.
 */
package com.dalverio.android.safetypass.ui.fragment;

import com.dalverio.android.safetypass.mvp.presenter.BasePresenter;

public final class PresenterInjector<P extends BasePresenter> {


    public static <P extends BasePresenter> void attachPresenter(MvpFragment<P> fragment, P presenter) {
        fragment.presenter = presenter;
    }
}
