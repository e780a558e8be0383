/*
 * A callback that receives a response body together with a d3_2 value.
 */
package com.dallevex.lorvavel.core;

import com.google.android.gms.internal.ads.d3_2;

public interface ResponseCallback {
    void onResponse3(byte[] resBody, d3_2 netResponse);
}
