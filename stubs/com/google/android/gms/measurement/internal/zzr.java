// Stand-in for a Firebase measurement SDK internal under its minified name (the SDK is not served): an
// app's measurement request: its app id (b) and consent text (t).
package com.google.android.gms.measurement.internal;

public class zzr {
    public String b;
    public String t;
}
