// Stand-in for the Qsea device-id SDK's client (com.ixtatix.qsea.sdk, not served by Maven Central).
package com.ixtatix.qsea.sdk;

import android.content.Context;

import com.ixtatix.qsea.strategy.terminal.ITerminalStrategy;

public interface IQseaSDK {
    ITerminalStrategy getStrategy();

    IQseaSDK setLogAble(boolean logAble);

    IQseaSDK setChannelID(String channelId);

    IQseaSDK init(Context context);

    /** Hands the device ids to the listener; nothing is delivered before init. */
    void getQsea(IAsyncQseaListener listener);

    /** The token that stands for this device in requests; "" before init. */
    String getToken();
}
