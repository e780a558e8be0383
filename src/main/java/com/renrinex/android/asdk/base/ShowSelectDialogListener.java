package com.renrinex.android.asdk.base;

import com.renrinex.android.asdk.core.net.entity.PayChannelInfo;

import java.util.List;

/**
 * Callback pair: either a failure message or the list of pay channels.
 */
public interface ShowSelectDialogListener extends ASDKPublic {
    void onFailed(String message);

    void onSucceed(List<PayChannelInfo> channels);
}
