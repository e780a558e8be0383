package app.bootstrap2;

import app.access.AccessConfigProvider;
import app.core.AppContext;

import kotlin.jvm.functions.Function0;

/**
 * Builds AppBootstrap's lazy values; kind 0 is the default channel config.
 */
public final class LazyFactories implements Function0<AccessConfigProvider> {
    public final int kind;

    public LazyFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public AccessConfigProvider invoke() {
        if (kind == 0) {
            return new AccessConfigProvider(AppContext.getContext());
        }
        throw new IllegalStateException("no lazy value for kind " + kind);
    }
}
