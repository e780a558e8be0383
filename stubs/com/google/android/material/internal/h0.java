package com.google.android.material.internal;

/**
 * Stand-in for the ad-quality SDK's script value (minified name h0, inside the SDK's own copy of this package; the
 * SDK is not served): the value f, a flag c that an item sets, and the value read as a condition (c()) or a number
 * (b()).
 */
public class h0 {
    public Object f;
    public boolean c;

    public h0(Object value) {
        this.f = value;
    }

    /** The value as a condition: false for null, false, zero and the empty string. */
    public boolean c() {
        if (f == null) {
            return false;
        }
        if (f instanceof Boolean) {
            return (Boolean) f;
        }
        if (f instanceof Number) {
            return ((Number) f).doubleValue() != 0;
        }
        if (f instanceof CharSequence) {
            return ((CharSequence) f).length() > 0;
        }
        return true;
    }

    /** The value as a number: booleans as 1 or 0, text parsed (0 when it is no number). */
    public Number b() {
        if (f instanceof Number) {
            return (Number) f;
        }
        if (f instanceof Boolean) {
            return ((Boolean) f) ? 1 : 0;
        }
        if (f instanceof CharSequence) {
            String text = f.toString().trim();
            try {
                return Long.valueOf(text);
            } catch (NumberFormatException notLong) {
                try {
                    return Double.valueOf(text);
                } catch (NumberFormatException notNumber) {
                    return 0;
                }
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return String.valueOf(f);
    }
}
