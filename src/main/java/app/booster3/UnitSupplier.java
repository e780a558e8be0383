package app.booster3;

import wb0.b0;

import mc0.a_2;

/**
 * Ten shared slots that all return b0.a. The index only tells the instances apart.
 */
public final class UnitSupplier implements a_2 {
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

    public final int index;

    public UnitSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Every branch returns the same value, including default for indices outside 0..9.
        // Changing one case changes only that slot.
        switch (index) {
            case 0: return b0.a;
            case 1: return b0.a;
            case 2: return b0.a;
            case 3: return b0.a;
            case 4: return b0.a;
            case 5: return b0.a;
            case 6: return b0.a;
            case 7: return b0.a;
            case 8: return b0.a;
            default: return b0.a;
        }
    }
}
