package com.tencent.tddiag.protocol;

/** The long-term color-log state: whether it is on, and at which level. */
public final class ColorStateLongTerm {
    public boolean enabled;
    public int level;
}
