/*
 * Empty marker interfaces that the view and presenter contracts here extend.
 */
package com.dalverio.android.safetypass.mvp.contract;

public interface BaseContract {

    /**
     * 基类View
     */
    interface BaseView {

    }

    /**
     * 基类Presenter
     */
    interface BasePresenter {

    }

}
