/*
 * Checks an OpenInfo record before use. It passes only when the open id, access token, refresh
 * token and union id are each non-null and non-empty, and the expiry is non-zero.
 */
package com.renrinex.android.asdk.core.net.entity;

public final class GetOpenInfoKt {
    public static final boolean checkLegal(
            final OpenInfo info
    ) {
        if (info == null) {
            return false;
        }
        String openId = info.getOpenId();
        if (openId == null || openId.length() == 0) {
            return false;
        }
        String accessToken = info.getAccessToken();
        if (accessToken == null || accessToken.length() == 0) {
            return false;
        }
        String refreshToken = info.getRefreshToken();
        if (refreshToken == null || refreshToken.length() == 0) {
            return false;
        }
        String unionId = info.getUnionId();
        // A zero expiry fails the check even when every string is present, while a negative expiry
        // passes.
        return unionId != null && unionId.length() != 0 && info.getExpires() != 0L;
    }
}
