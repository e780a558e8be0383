/*
 * Mutable holder of an Object and an i1_2, both null until assigned.
 */
package androidx.activity;

import androidx.lifecycle.i1_2;

public final class l {
    public Object a;
    public i1_2 b;
}
