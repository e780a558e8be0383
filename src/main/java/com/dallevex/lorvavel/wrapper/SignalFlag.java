/*
 * Mutable holder for a single boolean, false until a caller sets it.
 */
package com.dallevex.lorvavel.wrapper;

public final class SignalFlag {
    public boolean enabled;
}
