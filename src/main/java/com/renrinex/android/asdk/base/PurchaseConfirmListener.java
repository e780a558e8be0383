package com.renrinex.android.asdk.base;

/**
 * Told how a channel's confirmation of a purchase ended: the order id on success, the cause on
 * failure.
 */
public interface PurchaseConfirmListener extends ASDKPublic {
    void onSucceed(String orderId);

    void onFailed(Throwable throwable);
}
