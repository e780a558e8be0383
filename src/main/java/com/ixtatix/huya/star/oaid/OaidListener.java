package com.ixtatix.huya.star.oaid;

/**
 * Hears how an OAID fetch ended (OaidResultHandler): 0 when an OAID arrived, 1 otherwise.
 */
public interface OaidListener {
    void onResult(int code);
}
