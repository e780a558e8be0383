package com.renrinex.android.asdk.base;

/**
 * Told how a purchase ended: the order id on success, the cause (an ASDKException or another
 * Throwable) on failure.
 */
public interface PublicPurchaseListener extends ASDKPublic {
    void onSucceed(String orderId);

    void onFailed(Throwable error);
}
