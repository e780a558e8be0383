/*
 * Cloneable holder for one TransitionFactory; equals delegates to b and hashCode to c, so equality
 * and hash depend on that field alone.
 */
package com.bumptech.glide;

import com.bumptech.glide.request.transition.TransitionFactory;

import com.bumptech.glide.util.Util;

public final class a_2 implements Cloneable {
    public TransitionFactory b;

    @Override
    public final a_2 clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares this factory instance.
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof a_2 && b(obj);
    }

    public final boolean b(Object obj) {
        if (obj instanceof a_2) {
            a_2 other = (a_2) obj;
            return Util.bothNullOrEqual(b, other.b);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return c();
    }

    public final int c() {
        return b != null ? b.hashCode() : 0;
    }
}
