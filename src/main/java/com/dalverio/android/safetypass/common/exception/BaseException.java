/*
 * Checked exception that keeps an int code and its own message field, read through getCode and
 * getErrorMessage. The two-argument constructor calls only the implicit super(), so Throwable's
 * getMessage() stays null and callers must use getErrorMessage.
 */
package com.dalverio.android.safetypass.common.exception;

/**
 * 普通的异常基类
 */
public class BaseException extends Exception {
    private int code;
    private String message;
    public BaseException() {
        super();
    }
    public BaseException(int code, String message) {
        this.code=code;
        this.message=message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
