package com.dalverio.android.safetypass.mvp.model.entity;

/**
 * 图片上传时的签名参数
 */
public class UploadParams {
    private String signKey;
    private String token;
    private String version;

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
