package com.renrinex.android.asdk.core.log;

import com.renrinex.android.asdk.base.ASDKPublic;

/**
 * Receives every SDK log line (level as in android.util.Log, the "asdk_" tag, the message);
 * set through SDKInitConfig and LoggerFactory.setLoggedCallBack.
 */
public interface LoggedCallBack extends ASDKPublic {
    void onCallBack(int level, String tag, String msg);
}
