package app.tools;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Both kinds return Unit.INSTANCE. ZERO and ONE differ only in the stored kind.
 */
public final class ConstantSupplier implements Function0 {
    public static final ConstantSupplier ZERO = new ConstantSupplier(0);
    public static final ConstantSupplier ONE = new ConstantSupplier(1);
    public final int kind;

    public ConstantSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
