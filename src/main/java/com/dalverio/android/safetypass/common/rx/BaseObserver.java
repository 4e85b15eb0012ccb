/*
 * Gives RxJava subscribers one error path: onError calls handleError, which turns the throwable
 * into a message and passes it to ToastUtils.b. An ApiException with code 1031 is treated as an
 * expired login and sends the user to LoginActivity instead. Any other throwable is mapped to a
 * numeric code, and the text comes from ErrorMessages. Subclasses still provide onNext and
 * onComplete.
 */
package com.dalverio.android.safetypass.common.rx;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.dalverio.android.safetypass.common.exception.ApiException;
import com.dalverio.android.safetypass.common.exception.BaseException;
import com.dalverio.android.safetypass.common.exception.ErrorMessages;
import com.dalverio.android.safetypass.ui.activity.LoginActivity;
import com.dalverio.android.safetypass.ui.activity.MainActivity;

import io.reactivex.observers.DisposableObserver;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 自定义Observer，统一处理请求错误
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
  private void handleError(Throwable e) {
    String message;
    if (e instanceof ApiException) {
      ApiException apiException = (ApiException) e;
      // On code 1031 the message is replaced with a re-login prompt and shown. The early return
      // skips the shared toast at the end, so only one toast appears.
      if (apiException.getCode() == 1031) {
        apiException.setMessage("您登录信息已过期，请重新登录");
        ToastUtils.b(apiException.getErrorMessage());
        // 登录过期：关闭当前页面（主页面除外）并跳转到登录页面
        if (!ActivityUtils.a().getClass().equals(MainActivity.class)){
          ActivityUtils.a().finish();
        }
        ActivityUtils.a(LoginActivity.class);
        return;
      }
      message = apiException.getErrorMessage();
    } else {
      e.printStackTrace();
      BaseException baseException = new BaseException();
      // Maps the throwable type to a code: a parse failure gives 3, an HTTP error reuses its
      // status (a 500 response gives 500), a socket error 8, a timeout 7, an unknown host 1, and
      // anything else 4.
      int errorCode;
      if (e instanceof JsonParseException) {
        errorCode = 3;
      } else if (e instanceof HttpException) {
        errorCode = ((HttpException) e).code();
      } else if (e instanceof SocketException) {
        errorCode = 8;
      } else if (e instanceof SocketTimeoutException) {
        errorCode = 7;
      } else if (e instanceof UnknownHostException) {
        errorCode = 1;
      } else {
        errorCode = 4;
      }
      baseException.setCode(errorCode);
      baseException.setMessage(ErrorMessages.toErrorMessage(baseException.getCode()));

      message = baseException.getErrorMessage();
    }
    ToastUtils.b(message);
  }

  @Override
  public void onError(Throwable e) {
    handleError(e);
  }
}
