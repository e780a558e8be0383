package com.renrinex.android.asdk.base;

/**
 * Told how a value request of the SDK ended: the value on success, the cause (an ASDKException
 * such as ASDKNotInitializedException or NoAvailablePaymentChannelException, or another
 * Throwable) on failure.
 */
public interface ValueGetListener<T> extends ASDKPublic {
    void onSucceed(T value);

    void onFailed(Throwable error);
}
