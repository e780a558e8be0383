package app.tools;

import core.VoidValue;

import functions.Action;

/**
 * Both kinds return VoidValue.INSTANCE. ZERO and ONE differ only in the stored kind.
 */
public final class ConstantSupplier implements Action {
    public static final ConstantSupplier ZERO = new ConstantSupplier(0);
    public static final ConstantSupplier ONE = new ConstantSupplier(1);
    public final int kind;

    public ConstantSupplier(int i) {
        this.kind = i;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VoidValue.INSTANCE;
            default:
                return VoidValue.INSTANCE;
        }
    }
}
