/*
 * Calls hideLoading after either terminal event, after the shared error toast on failure.
 * hideLoading is an empty hook that subclasses override.
 */
package com.dalverio.android.safetypass.common.rx;

/**
 * ProgressObserver
 *
 * @description 请求结束或出错时关闭进度显示
 */

public abstract class ProgressObserver<T> extends BaseObserver<T> {


    @Override
    public void onError(Throwable e) {
        super.onError(e);
        hideLoading();
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    public void hideLoading() {

    }

}
