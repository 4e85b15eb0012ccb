/*
 * Works like RxResponseTransformer, except that on success it emits the whole BaseResponse cast to
 * T instead of its result data, so callers can also read the code and message. A failed response
 * still becomes an ApiException. The chain runs on the IO scheduler and delivers on the Android
 * main thread.
 */
package com.dalverio.android.safetypass.common.rx2;

import android.util.Log;

import com.dalverio.android.safetypass.common.exception.ApiException;
import com.dalverio.android.safetypass.common.util.StorageUtils;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava线程调度器，Transformer 响应数据转换，发射完整的响应对象
 */

public class RxSchedulerTransformer<T> implements ObservableTransformer<BaseResponse, T> {

    @Override
    public ObservableSource<T> apply(Observable<BaseResponse> upstream) {
        return upstream
                .flatMap(new Function<BaseResponse, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseResponse response) throws Exception {
                        return toObservable(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ObservableSource<T> toObservable(final BaseResponse response) {

        if (response.isSuccess()) {
            return Observable.create(new ObservableOnSubscribe<T>() {
                @Override
                public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                    try {
                        Log.e(StorageUtils.logTag, "RxSchedulerTransformer: apiResponse: baseResponse: " + response);
                        Log.e(StorageUtils.logTag, "RxSchedulerTransformer: apiResponse: getCode: " + response.getCode());
                        Log.e(StorageUtils.logTag, "RxSchedulerTransformer: apiResponse: getMsg: " + response.getMsg());
                        Log.e(StorageUtils.logTag, "RxSchedulerTransformer: apiResponse: getResultData: " + response.getResultData());

                        // The cast is unchecked because of erasure, so T must be BaseResponse or a
                        // supertype; otherwise the ClassCastException appears only where the
                        // subscriber uses the item. Unlike RxResponseTransformer, an item is
                        // emitted even when the result data is null.
                        emitter.onNext((T) response);
                        emitter.onComplete();
                    } catch (Exception e) {
                        Log.e(StorageUtils.logTag, "RxSchedulerTransformer: apiResponse: Exception: " + e);

                        emitter.onError(e);
                    }
                }
            });
        } else {
            // Non-success envelopes carry their code and message into ApiException, and
            // BaseObserver handles it, including the 1031 re-login case.
            return Observable.error(new ApiException(response.getCode(), response.getMsg()));
        }

    }

}
