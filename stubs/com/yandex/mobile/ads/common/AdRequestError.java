// Stand-in for the Yandex Mobile Ads SDK's AdRequestError (the SDK is not served): a failed ad
// request's code and description.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
