package com.renrinex.android.asdk.channel.google;

/**
 * Extends Exception directly, so an ASDKException handler does not catch it.
 */
public final class GoogleSignInException extends Exception {}
