// Stand-in: the Beacon analytics SDK's network failure handed to Callback.onFailure.
package com.tencent.beacon.base.net;

public class d_2 {
    public final String tag;
    public final String errorCode;
    public final int statusCode;
    public final String message;
    public final Throwable throwable;

    public d_2(String tag, String errorCode, int statusCode, String message, Throwable throwable) {
        this.tag = tag;
        this.errorCode = errorCode;
        this.statusCode = statusCode;
        this.message = message;
        this.throwable = throwable;
    }
}
