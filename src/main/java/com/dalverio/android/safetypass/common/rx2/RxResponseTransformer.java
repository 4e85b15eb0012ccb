/*
 * Unwraps BaseResponse envelopes in an Observable chain. Each response is flat-mapped either to
 * its result data or to an ApiException error carrying the server code and message, which
 * BaseObserver later turns into a toast. The whole chain subscribes on the IO scheduler and
 * delivers on the Android main thread.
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
 * RxJava线程调度器，响应数据转换Transformer
 */

public class RxResponseTransformer<T> implements ObservableTransformer<BaseResponse<T>, T> {

  @Override
  public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
    // subscribeOn moves the upstream subscription to Schedulers.io() wherever it sits in the
    // chain. observeOn makes everything after it run on the main thread.
    return upstream
        .flatMap(
            new Function<BaseResponse<T>, ObservableSource<T>>() {
              @Override
              public ObservableSource<T> apply(BaseResponse<T> response) throws Exception {
                return toObservable(response);
              }
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  private ObservableSource<T> toObservable(final BaseResponse<T> response) {

    // A failed envelope becomes an ApiException with its code and message, and no item is emitted.
    if (response.isSuccess()) {
      return Observable.create(
          new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
              try {
                Log.e(StorageUtils.logTag, "RxResponseTransformer: apiResponse: baseResponse: " + response);
                Log.e(StorageUtils.logTag,
                        "RxResponseTransformer: apiResponse: getCode: " + response.getCode());
                Log.e(StorageUtils.logTag,
                        "RxResponseTransformer: apiResponse: getMsg: " + response.getMsg());
                Log.e(StorageUtils.logTag,
                        "RxResponseTransformer: apiResponse: getResultData: "
                                + response.getResultData());
                // A successful response with null result data completes without onNext, because
                // RxJava 2 does not allow emitting null. Subscribers then see only onComplete.
                if (response.getResultData() != null) {
                  emitter.onNext(response.getResultData());
                }
                emitter.onComplete();
              } catch (Exception e) {
                Log.e(StorageUtils.logTag,
                        "RxResponseTransformer: apiResponse: Exception: " + e);
                emitter.onError(e);
              }
            }
          });
    } else {
      return Observable.error(new ApiException(response.getCode(), response.getMsg()));
    }
  }
}
