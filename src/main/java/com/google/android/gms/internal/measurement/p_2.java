package com.google.android.gms.internal.measurement;

/**
 * A value of the measurement script engine (what a scope binds to a name).
 */
public interface p_2 {
}
