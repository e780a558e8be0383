package com.google.android.gms.internal.consent_sdk;

/** The transport runtime's uploader: sends a context's stored events to their backend. */
public class d_2 {
}
