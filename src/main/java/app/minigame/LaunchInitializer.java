package app.minigame;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import app.splash.ShortcutHelper;

import mc0.a_2;

import wb0.b0;

/**
 * Creates the shortcut at most once among all instances that share the same AtomicBoolean. When
 * disabled, it does nothing and leaves the flag unset.
 */
public final class LaunchInitializer implements a_2 {
    public final boolean enabled;
    public final AtomicBoolean initialized;
    public final Context context;
    public final String appId;

    public LaunchInitializer(boolean z3, AtomicBoolean atomicBoolean, Context context, String str) {
        this.enabled = z3;
        this.initialized = atomicBoolean;
        this.context = context;
        this.appId = str;
    }

    @Override // mc0.a_2
    public final Object invoke() {
        if (this.enabled && this.initialized.compareAndSet(false, true)) {
            ShortcutHelper.createShortcut(this.context, this.appId);
        }
        return b0.a;
    }
}
