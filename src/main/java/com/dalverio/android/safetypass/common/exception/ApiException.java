/*
 * Exception for a failed server request; it passes its code and message straight to BaseException.
 */
package com.dalverio.android.safetypass.common.exception;

/**
 * 服务器请求异常
 */
public class ApiException extends BaseException {

    public ApiException(int code,String msg) {
        super(code,msg);
    }
}
