package accelerate;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmptyUnitSupplier implements Function0 {
    /**
     * One shared instance. invoke always returns Unit.INSTANCE and changes no state.
     */
    public static final EmptyUnitSupplier INSTANCE = new EmptyUnitSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
