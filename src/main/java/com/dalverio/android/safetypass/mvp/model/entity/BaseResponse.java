package com.dalverio.android.safetypass.mvp.model.entity;

/**
 * 服务器的统一返回：code 为 0 表示成功，resultData 是数据，msg 是提示。
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T resultData;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResultData() {
        return resultData;
    }
}
