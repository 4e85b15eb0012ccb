/*
 * Pairs a presenter and a view that add nothing beyond the base markers.
 */
package com.dalverio.android.safetypass.mvp.contract;

public interface PlaceholderContract {
    interface PlaceholderPresenter extends BaseContract.BasePresenter {

    }

    interface PlaceholderView extends BaseContract.BaseView{

    }
}
