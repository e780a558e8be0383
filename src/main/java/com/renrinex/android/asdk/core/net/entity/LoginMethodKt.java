/*
 * Holds one string constant, a key name that other code refers to instead of repeating the
 * literal.
 */
package com.renrinex.android.asdk.core.net.entity;

public final class LoginMethodKt {
    public static final String KEY_SERVER_CLIENT_ID = "client_id";
}
