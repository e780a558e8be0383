/*
 * Holds a Call2 connection together with a long timestamp.
 */
package com.dallevex.lorvavel.wrapper;

import com.dallevex.lorvavel.core.Call2;

/**
 * 状态
 */
public final class LinkState {
    public Call2 connection;
    public long timestamp;
}
