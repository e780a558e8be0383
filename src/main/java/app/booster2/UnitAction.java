package app.booster2;

import wb0.b0;

/**
 * Shared stateless instance whose invoke always returns the same b0.a.
 */
public final class UnitAction implements mc0.a_2 {
    public static final UnitAction INSTANCE = new UnitAction();

    @Override
    public final Object invoke() {
        return b0.a;
    }
}
