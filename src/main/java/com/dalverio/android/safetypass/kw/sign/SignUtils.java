/*
 * Builds signed request bodies. buildSignedJson passes a string map to buildParams, which turns
 * the data into JSON with fastjson, signs it with the static version and token, and returns the
 * signKey, version, token and, when present, data entries. Version and token are read at call
 * time, so they must be set before signing.
 */
package com.dalverio.android.safetypass.kw.sign;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Map;

public class SignUtils {
    public static String prefix = "axt";
    public static String version;
    public static String token;
    /**
     * A null token is signed as an empty string, the same value buildParams puts under token.
     */
    public static String sign(String data) {
        return EncryptUtils.a("signKey=SIGN_SECRET_PLACEHOLDER;version=" + version + ";token=" + (token == null ? "" : token) + ";data=" + data);
    }

    public static Map<String, Object> buildParams(Map<String, String> data) {
        String dataJson = "";
        // A null or empty map signs an empty data string and leaves the data key out of the
        // result.
        if (data != null && data.size() > 0) {
            dataJson = com.alibaba.fastjson.JSON.toJSONString(data);
        }

        String signKey = sign(dataJson);
        Map<String, Object> params = new HashMap<>();
        params.put("signKey", signKey);
        params.put("version", version);
        params.put("token", (token == null ? "" : token));
        if (data != null && data.size() > 0) {
            params.put("data", data);
        }
        return params;
    }

    public static String buildSignedJson(Map<String, String> dataMap) {
        Map<String, Object> request = buildParams(dataMap);
        String json = com.alibaba.fastjson.JSON.toJSONString(request);
        return json;
    }
}
