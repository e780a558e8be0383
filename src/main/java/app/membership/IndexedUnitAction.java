/*
 * Function0 that returns Unit whatever its index. Six shared instances, numbered 0 to 5, are also
 * exposed under named aliases.
 */
package app.membership;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedUnitAction implements Function0 {
    public static final IndexedUnitAction ACTION_0 = new IndexedUnitAction(0);
    public static final IndexedUnitAction ACTION_1 = new IndexedUnitAction(1);
    public static final IndexedUnitAction ACTION_2 = new IndexedUnitAction(2);
    public static final IndexedUnitAction ACTION_3 = new IndexedUnitAction(3);
    public static final IndexedUnitAction ACTION_4 = new IndexedUnitAction(4);
    public static final IndexedUnitAction ACTION_5 = new IndexedUnitAction(5);

    /** The shared instances under the membership requests (MembershipService) that time them, in
     * the order of their callback codes (cancel, create order, order status, purchase options,
     * subscription info, verify). */
    public static final IndexedUnitAction CANCEL_SUBSCRIPTION = ACTION_0;
    /**
     * The aliases are the same objects as the numbered constants, so CREATE_ORDER == ACTION_1 is
     * true.
     */
    public static final IndexedUnitAction CREATE_ORDER = ACTION_1;
    public static final IndexedUnitAction GET_ORDER_STATUS = ACTION_2;
    public static final IndexedUnitAction GET_PURCHASE_OPTIONS = ACTION_3;
    public static final IndexedUnitAction GET_SUBSCRIPTION_INFO = ACTION_4;
    public static final IndexedUnitAction VERIFY_GOOGLE_SUBSCRIPTION = ACTION_5;

    /**
     * The index only selects a switch branch in invoke; every branch returns Unit.INSTANCE, so it
     * just tells instances apart.
     */
    public final int index;

    /**
     * Any int is accepted; values outside 0..4 take the default branch, which also returns Unit.
     */
    public IndexedUnitAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: return Unit.INSTANCE;
            case 1: return Unit.INSTANCE;
            case 2: return Unit.INSTANCE;
            case 3: return Unit.INSTANCE;
            case 4: return Unit.INSTANCE;
            default: return Unit.INSTANCE;
        }
    }
}
