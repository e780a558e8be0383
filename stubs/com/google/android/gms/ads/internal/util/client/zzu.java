// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served): the url
// signer; zzc(url, params) gives the url with the params added as query parameters.
package com.google.android.gms.ads.internal.util.client;

import android.net.Uri;

import java.util.Map;

public class zzu {
    public String zzc(String url, Map<?, ?> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            builder.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }
}
