// Stand-in for the video-report SDK's storage object converter under its minified name (the SDK is not
// served): a(type, text) reads a stored JSON value as an object of the type (Gson), null when it can't.
package com.tencent.qqlive.module.videoreport.storage.util;

import com.google.gson.Gson;

public class a_2 {
    private final Gson gson = new Gson();

    public Object a(Class<?> type, String text) {
        try {
            return gson.fromJson(text, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
