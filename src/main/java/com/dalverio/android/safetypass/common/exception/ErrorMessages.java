/*
 * Turns an error code into user-facing Chinese text; 400, 404 and 500 are HTTP statuses, and 1, 3,
 * 7 and 8 are codes whose meaning the strings give.
 */
package com.dalverio.android.safetypass.common.exception;

public class ErrorMessages {

    public static String toErrorMessage(int code) {
        switch (code) {
            case 1:
                return "无网络连接，请检查网络！";
            case 3:
                return "数据解析异常！";
            case 8:
                return "网络连接不可用！";
            case 7:
                return "网络连接超时";
            case 400:
                return "bad request";
            case 404:
                return "服务器接口资源不存在";
            case 500:
                return "服务器连接异常，请稍后重试";
            // Any code not listed, including zero and negative values, falls through to the
            // generic unknown-error text.
            default:
                return "未知错误！";
        }
    }
}
