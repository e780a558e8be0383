/*
 * Mutable record of an offset, a length and a millisecond timestamp, all zero until set.
 */
package com.dallevex.lorvavel.wrapper;

public final class SignalRange {
    public int offset;
    public int length;
    public long timestampMs;
}
