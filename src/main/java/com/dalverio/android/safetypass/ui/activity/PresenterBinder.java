/*
 * Lets code outside the activity set its package-private presenter field, which onDestroy later
 * detaches.
 */
package com.dalverio.android.safetypass.ui.activity;

import com.dalverio.android.safetypass.mvp.presenter.BasePresenter;

public final class PresenterBinder<P extends BasePresenter> {

    public static <P extends BasePresenter> void bindPresenter(BasePresenterActivity<P> activity,
                                                               P presenter) {
        activity.presenter = presenter;
    }
}
