package com.dallevex.lorvavel.wrapper;

/**
 * Told by NetConfig.needTrace each time the trace decision is made, so that its owner can refresh
 * the trace settings first.
 */
public interface ConfigListener {
    void onConfigCheck();
}
