/*
 * Returns a fresh object on each invoke: a random UUID string for kind 0, or a Handler on the main
 * looper for any other kind.
 */
package app.vpn2;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import app.function.Action;

public final class ValueProvider implements Action {

    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return UUID.randomUUID().toString();
            default:
                return new Handler(Looper.getMainLooper());
        }
    }
}
