package com.renrinex.android.asdk.base;

/**
 * Marks the payment SDK's public types (configs, listeners, loggers, purchases); it has no members.
 */
public interface ASDKPublic {
}
