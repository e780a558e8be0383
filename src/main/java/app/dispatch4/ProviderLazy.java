/*
 * Defers one of two lw1 calls on a stored pk0 until get: kind 0 uses lw1.a and any other kind uses
 * lw1.b. No result is cached between calls.
 */
package app.dispatch4;

import yads.lw1;
import yads.lx4;
import yads.pk0;

public final class ProviderLazy implements lx4 {
    public final int kind;
    public final pk0 provider;

    public ProviderLazy(pk0 provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return lw1.a(provider);
            default:
                return lw1.b(provider);
        }
    }
}
