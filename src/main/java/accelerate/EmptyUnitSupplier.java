package accelerate;

import wb0.b0;

import mc0.a_2;

public final class EmptyUnitSupplier implements a_2 {
    /**
     * One shared instance. invoke always returns b0.a and changes no state.
     */
    public static final EmptyUnitSupplier INSTANCE = new EmptyUnitSupplier();

    @Override
    public final Object invoke() {
        return b0.a;
    }
}
