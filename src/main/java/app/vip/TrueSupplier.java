/*
 * Supplier that always returns Boolean.TRUE, reusable through INSTANCE.
 */
package app.vip;

public final class TrueSupplier implements kotlin.jvm.functions.Function0 {
    public static final TrueSupplier INSTANCE = new TrueSupplier();

    public TrueSupplier() {
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
