package androidx.compose.foundation.lazy.layout;

import android.content.ComponentCallbacks;
import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * What a disposable effect returns: dispose() undoes the registration that the effect made. kind
 * says which one: 2 and 4 remove the lifecycle observer d from the owner c; 6 and 7 unregister the
 * component callbacks d from the application context of c.
 */
public final class k1_2 implements DisposableEffectResult {
    public final int b;
    public final Object c;
    public final Object d;

    public k1_2(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override
    public void dispose() {
        switch (this.b) {
            case 2:
            case 4:
                ((LifecycleOwner) this.c).getLifecycle().removeObserver((LifecycleObserver) this.d);
                return;
            case 6:
            case 7:
                ((Context) this.c).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) this.d);
                return;
            default:
                throw new IllegalStateException("No disposal for kind " + this.b);
        }
    }
}
