package com.ixtatix.huya.star.listener;

/**
 * The caller's listener of a star SDK request: whether it succeeded and its two result strings.
 */
public interface StarResultListener {
    void onResult(boolean success, String first, String second);
}
