/*
 * Creates a shortcut for a mini-game at most once per shared AtomicBoolean: invoke does nothing
 * unless enabled is true and it wins the compareAndSet from false to true.
 */
package app.minigame;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import app.splash.ShortcutHelper;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LaunchInitializer implements Function0 {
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

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Because the flag is shared, repeated calls or several instances lead to a single
        // ShortcutHelper.createShortcut call. If that call throws, it is not retried, because the
        // flag stays true.
        if (this.enabled && this.initialized.compareAndSet(false, true)) {
            ShortcutHelper.createShortcut(this.context, this.appId);
        }
        return Unit.INSTANCE;
    }
}
