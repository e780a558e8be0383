package app.monitor5;

import android.content.Context;

import app.core.AppContext;

/**
 * A holder told apart by kind. Kind 25 supplies the network stack's context (the application's),
 * as InitTask hands it to SharedResources.rateLimiter at network setup.
 */
public final class ComponentHolder {
    public static ComponentHolder instance;

    public final int kind;

    public ComponentHolder(int kind) {
        this.kind = kind;
    }

    /** The application context. */
    public Context getContext() {
        return AppContext.getContext();
    }
}
