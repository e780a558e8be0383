package com.google.android.gms.internal.consent_sdk;

/** The transport runtime's uploader: sends a context's stored events to their backend. */
public class d_2 {
    /** The served runtime's uploader this one hands on to (null for a bare instance). */
    public final Object uploader;

    public d_2() {
        this(null);
    }

    public d_2(Object uploader) {
        this.uploader = uploader;
    }
}
