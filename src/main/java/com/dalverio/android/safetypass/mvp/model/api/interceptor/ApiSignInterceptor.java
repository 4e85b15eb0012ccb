/*
 * Rewrites outgoing POST requests into a signed JSON envelope. Requests whose encoded path
 * contains upload/imageUpload, and all non-POST requests, pass through unchanged. For the rest,
 * intercept reads the stored token and any non-form body text, signs them with signPayload, and
 * replaces the body with a JSON map of version, token, signKey and, for a non-empty body, data.
 * Gson comes from the application component, so MyApp.instance must be ready before construction.
 */
package com.dalverio.android.safetypass.mvp.model.api.interceptor;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.dalverio.android.safetypass.MyApp;
import com.dalverio.android.safetypass.common.util.UserPrefs;
import com.dalverio.android.safetypass.mvp.model.entity.ApiRequestParams;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * 过滤签名拦截
 */
public class ApiSignInterceptor implements Interceptor {
    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    private Gson gson;

    public ApiSignInterceptor() {
        this.gson = MyApp.instance.getAppComponent().gson();
    }

    private String getClientVersion() {
        // For a device release string of 10 this gives android_10_2.06.04_2;
        // CommonRepository.getAppVersion builds the same text.
        return "android_" + Build.VERSION.RELEASE + "_2.06.04_2";
    }


    private String signPayload(String token,
                               String data) {
        // Parts are joined in a fixed order with semicolons. String concatenation turns a null
        // data into the text null, so a bodiless request signs data=null.
        String easyString = "signKey=SIGN_KEY_PLACEHOLDER;version=" + getClientVersion()
                + ";token=" + token + ";data=" + data;
        String md5String = EncryptUtils.a(easyString);
        return md5String;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        //上传图片时不用拦截
        if (request.url().encodedPath().contains("upload/imageUpload")) {
            return chain.proceed(request);
        }

        if (request.method().equals("POST")) {

            //Retrieve the token from shared prefs
            HashMap<String, Object> map = new HashMap<>();
            // A missing token becomes an empty string, which is both sent and signed.
            String token = UserPrefs.getUserPrefs().getString("token", "");
            map.put("version", getClientVersion());//添加版本参数
            map.put("token", token);//添加token参数
            // 获得原始的form表单数据
            RequestBody body = request.body();
            if (body == null) {
                map.put("signKey", signPayload(token, null));
            } else if (!(body instanceof FormBody)) {
                //如果是单个请求参数就是json格式
                Buffer buffer = new Buffer();
                // writeTo copies the whole body into the buffer so that it can be read as UTF-8
                // text.
                body.writeTo(buffer);
                //获取有用信息 请求参数
                String params = buffer.readUtf8();
                String singKey = signPayload(token, params);
                map.put("signKey", singKey);//添加签名参数
                // An empty body is still signed, but it gets no data entry.
                if (!TextUtils.isEmpty(params)) {
                    map.put("data", gson.fromJson(params, ApiRequestParams.class));
                }
            }

            // The envelope becomes the new body with a JSON media type, whatever type the original
            // body had.
            String paramsnew = gson.toJson(map);
            //参数
            request = request.newBuilder()
                    .post(RequestBody.create(jsonMediaType, paramsnew))
                    .build();
        }

        return chain.proceed(request);
    }
}
