// Stand-in for Google Mobile Ads internals under their minified names (not served): only the members the code calls; no ad web view is built.
package com.google.android.gms.internal.ads;

import state.PlayerState;

/** Builds the player state of an ad web view. */
public interface ca1 {
    PlayerState zza_4() throws zzcmb;
}
