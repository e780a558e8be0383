package com.dallevex.mtp.hyns;

/**
 * The filter that a monitor config carries (kind 1: traffic detail, kind 5: native memory, as
 * MonitorFactory builds them); its callers give it only its kind.
 */
public final class p_2 {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }
}
