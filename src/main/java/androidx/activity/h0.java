/*
 * Extends androidx.lifecycle.z with a single getter returning an f0.
 */
package androidx.activity;

public interface h0 extends androidx.lifecycle.z {

    f0 getOnBackPressedDispatcher();
}
