package com.google.android.gms.internal.measurement;

/**
 * Binds a value into a scope: g returns the scope with the value bound (a copy, so the scope it
 * came from keeps its contents).
 */
public interface d0_2 {
    Object g(p_2 value);
}
