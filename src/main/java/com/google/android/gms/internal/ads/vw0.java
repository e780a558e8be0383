package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

/**
 * A weak reference to a tracked view or bridge object (the measurement session's view reference,
 * the web view clients' bridges): get() answers null once the object is gone.
 */
public final class vw0 extends WeakReference<Object> {

    public vw0(Object referent) {
        super(referent);
    }
}
