package com.calvato.evvaniya.network;

import android.content.Context;

import com.calvato.evvaniya.others.VolleyMultipartRequest;

import org.json.JSONObject;

import java.util.Map;

/**
 * One request as Api sends it. Java, so the maps keep platform types for both ViewModel and
 * PostDataPartVolleyMultipartRequest.
 */
public class ApiInput {

    public Context context;

    public JSONObject jsonObject;

    public Map<String, String> headers;

    public String url;

    public Map<String, String> paramsData;

    public Map<String, VolleyMultipartRequest.DataPart> paramsImg;

    @Override
    public String toString() {
        return "ApiInput{url=" + url + ", jsonObject=" + jsonObject + ", headers=" + headers
                + ", paramsData=" + paramsData + ", paramsImg=" + (paramsImg == null ? null : paramsImg.keySet()) + "}";
    }
}
