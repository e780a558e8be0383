/*
 * Provides stateless Function0 constants that return kotlin Unit, one for each index 0 to 9;
 * SLOT_4 is the instance MiniGameHomeRepository passes to TimeGate.
 */
package app.booster3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Ten shared slots that all return Unit.INSTANCE. The index only tells the instances apart.
 */
public final class UnitSupplier implements Function0 {
    public static final UnitSupplier SLOT_0 = new UnitSupplier(0);
    public static final UnitSupplier SLOT_1 = new UnitSupplier(1);
    public static final UnitSupplier SLOT_2 = new UnitSupplier(2);
    public static final UnitSupplier SLOT_3 = new UnitSupplier(3);
    public static final UnitSupplier SLOT_4 = new UnitSupplier(4);
    public static final UnitSupplier SLOT_5 = new UnitSupplier(5);
    public static final UnitSupplier SLOT_6 = new UnitSupplier(6);
    public static final UnitSupplier SLOT_7 = new UnitSupplier(7);
    public static final UnitSupplier SLOT_8 = new UnitSupplier(8);
    public static final UnitSupplier SLOT_9 = new UnitSupplier(9);

    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final int index;

    /**
     * The constructor is public, so indexes beyond the ten constants can be built; 10 or -1 both
     * reach the default branch.
     */
    public UnitSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The result never depends on index: SLOT_4.invoke() takes case 4, SLOT_9 takes the
        // default, and both return the same Unit.INSTANCE.
        switch (index) {
            case 0: return Unit.INSTANCE;
            case 1: return Unit.INSTANCE;
            case 2: return Unit.INSTANCE;
            case 3: return Unit.INSTANCE;
            case 4: return Unit.INSTANCE;
            case 5: return Unit.INSTANCE;
            case 6: return Unit.INSTANCE;
            case 7: return Unit.INSTANCE;
            case 8: return Unit.INSTANCE;
            default: return Unit.INSTANCE;
        }
    }
}
