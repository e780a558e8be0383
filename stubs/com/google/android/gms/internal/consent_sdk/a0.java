// Stand-in for the Google consent SDK internals under their minified names (not served): only the members the code calls; no consent form runs.
package com.google.android.gms.internal.consent_sdk;

public class a0 {
}
