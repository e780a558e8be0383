package com.obsator.host;

import android.content.Context;
import app.channel.SignUtil;
import com.renrinex.android.asdk.core.NetCore;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side (test class path): stand-in for the payment SDK's native core (libasdkcore, its maker's closed
 * library, not rebuilt), applied to every run through robolectric.properties as the device's part is. Its
 * library load does nothing here (Robolectric skips System.loadLibrary in a class it shadows). The only call
 * the running SDK makes of it is the context check of init: the MD5 of the app's signing certificate
 * (SignUtil, lower-case hex) must be the apk sign or the debug apk sign that the SDK's server gave at
 * init; "" passes, any other answer is the reason it fails.
 */
@Implements(NetCore.class)
public class AsdkCore {
    @Implementation
    protected String initContext(Context context, String apkSign, String debugApkSign) {
        String sign = SignUtil.getSignature();
        if (!sign.isEmpty() && (sign.equals(apkSign) || sign.equals(debugApkSign))) {
            return "";
        }
        return "apk sign " + sign + " is not the app's";
    }
}
