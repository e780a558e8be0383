/*
 * Maps each instance's fixed index to one flag value read from the measurement classes, and
 * returns it boxed as Object. A caller picks one of the shared flagN constants, or builds its own,
 * and then calls getValue. Each branch touches FlagRegistry.flags, calls get() on one class's c
 * field, and reads the flag with a() from the paired class. Results come back as Long, Integer,
 * Boolean, Double or String depending on the branch, so callers must cast to the type their index
 * yields. The index is the only state held.
 */
package app.referrer;

import com.google.android.gms.internal.measurement.e9_2;
import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.g9_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.k7_2;

import java.util.List;

/* Supplies one configuration flag, chosen by index. */
public final class ErrorHolder implements FlagSupplier {
    /**
     * Thirty shared instances, with flagN holding index N; flag0 through flag28 each reach their
     * own case, while flag29 is served by the default branch.
     */
    public static final ErrorHolder flag0 = new ErrorHolder(0);
    public static final ErrorHolder flag1 = new ErrorHolder(1);
    public static final ErrorHolder flag2 = new ErrorHolder(2);
    public static final ErrorHolder flag3 = new ErrorHolder(3);
    public static final ErrorHolder flag4 = new ErrorHolder(4);
    public static final ErrorHolder flag5 = new ErrorHolder(5);
    public static final ErrorHolder flag6 = new ErrorHolder(6);
    public static final ErrorHolder flag7 = new ErrorHolder(7);
    public static final ErrorHolder flag8 = new ErrorHolder(8);
    public static final ErrorHolder flag9 = new ErrorHolder(9);
    public static final ErrorHolder flag10 = new ErrorHolder(10);
    public static final ErrorHolder flag11 = new ErrorHolder(11);
    public static final ErrorHolder flag12 = new ErrorHolder(12);
    public static final ErrorHolder flag13 = new ErrorHolder(13);
    public static final ErrorHolder flag14 = new ErrorHolder(14);
    public static final ErrorHolder flag15 = new ErrorHolder(15);
    public static final ErrorHolder flag16 = new ErrorHolder(16);
    public static final ErrorHolder flag17 = new ErrorHolder(17);
    public static final ErrorHolder flag18 = new ErrorHolder(18);
    public static final ErrorHolder flag19 = new ErrorHolder(19);
    public static final ErrorHolder flag20 = new ErrorHolder(20);
    public static final ErrorHolder flag21 = new ErrorHolder(21);
    public static final ErrorHolder flag22 = new ErrorHolder(22);
    public static final ErrorHolder flag23 = new ErrorHolder(23);
    public static final ErrorHolder flag24 = new ErrorHolder(24);
    public static final ErrorHolder flag25 = new ErrorHolder(25);
    public static final ErrorHolder flag26 = new ErrorHolder(26);
    public static final ErrorHolder flag27 = new ErrorHolder(27);
    public static final ErrorHolder flag28 = new ErrorHolder(28);
    public static final ErrorHolder flag29 = new ErrorHolder(29);
    /**
     * Set once in the constructor and never changed; it alone decides which branch getValue takes.
     */
    public final int index;

    /**
     * Accepts any int. Values outside 0 to 28, such as -1 or 30, behave exactly like flag29
     * because the switch sends them to default.
     */
    public ErrorHolder(int index) {
        this.index = index;
    }

    /**
     * Nothing is cached in this class, so each call goes back through a(). Int results are
     * autoboxed to Integer because the return type is Object.
     */
    @Override
    public final Object getValue() {
        // Every branch returns, so control never falls from one case into the next.
        switch (this.index) {
            case 0:
                {
                    // Reading this static field makes the JVM initialize FlagRegistry first if it
                    // has not been, so its static setup runs before any flag is read.
                    List flags = FlagRegistry.flags;
                    // get() on h7_2.c always runs before the matching j7_2 flag is read with a().
                    // Each branch keeps this get-then-read order with its own paired class.
                    h7_2.c.get();
                    // a() returns Object, so this cast fixes the result type; a stored value of
                    // another type would throw ClassCastException here.
                    Long value = (Long) j7_2.y.a();
                    // getClass() on a null reference throws NullPointerException, so a missing
                    // value fails here instead of being returned to the caller.
                    value.getClass();
                    return value;
                }
            case 1:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    Long value = (Long) j7_2.T.a();
                    value.getClass();
                    return value;
                }
            case 2:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    Long value = (Long) j7_2.G.a();
                    value.getClass();
                    return value;
                }
            case 3:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    // Unboxes the Long and narrows it to int, keeping only the low 32 bits. For
                    // example, 42L gives 42, but 5000000000L wraps to 705032704. A null Long
                    // throws NullPointerException during unboxing.
                    return (int) ((Long) j7_2.S.a()).longValue();
                }
            case 4:
                {
                    List flags = FlagRegistry.flags;
                    // This branch pairs i7_2.c.get() with a Boolean read from k7_2, instead of the
                    // h7_2 and j7_2 pair.
                    i7_2.c.get();
                    Boolean value = (Boolean) k7_2.a.a();
                    value.getClass();
                    return value;
                }
            case 5:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    Long value = (Long) j7_2.s.a();
                    value.getClass();
                    return value;
                }
            case 6:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    Long value = (Long) j7_2.P.a();
                    value.getClass();
                    return value;
                }
            case 7:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    // Same int narrowing as index 3, so an out-of-range long wraps silently rather
                    // than failing.
                    return (int) ((Long) j7_2.n.a()).longValue();
                }
            case 8:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    return (int) ((Long) j7_2.i.a()).longValue();
                }
            case 9:
                {
                    List flags = FlagRegistry.flags;
                    // Switches to the e9_2 and g9_2 pair, which indexes 11, 12, 14 and 16 also
                    // use.
                    e9_2.c.get();
                    Boolean value = (Boolean) g9_2.a.a();
                    value.getClass();
                    return value;
                }
            case 10:
                {
                    List flags = FlagRegistry.flags;
                    // Long branches hand back the boxed Long exactly as read, with no narrowing,
                    // unlike the int branches.
                    h7_2.c.get();
                    Long value = (Long) j7_2.w.a();
                    value.getClass();
                    return value;
                }
            case 11:
                {
                    List flags = FlagRegistry.flags;
                    e9_2.c.get();
                    Long value = (Long) g9_2.d.a();
                    value.getClass();
                    return value;
                }
            case 12:
                {
                    List flags = FlagRegistry.flags;
                    e9_2.c.get();
                    // Unlike the Long, Boolean and Double branches, a String result has no null
                    // check, so a null flag is returned as null.
                    return (String) g9_2.e.a();
                }
            case 13:
                {
                    List flags = FlagRegistry.flags;
                    // Uses the f8_2 and h8_2 pair, as index 26 does with a different h8_2 field.
                    f8_2.c.get();
                    Boolean value = (Boolean) h8_2.a.a();
                    value.getClass();
                    return value;
                }
            case 14:
                {
                    List flags = FlagRegistry.flags;
                    e9_2.c.get();
                    // Narrows a g9_2 long to int like index 3, so values beyond the int range
                    // wrap.
                    return (int) ((Long) g9_2.c.a()).longValue();
                }
            case 15:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    return (int) ((Long) j7_2.m.a()).longValue();
                }
            case 16:
                {
                    List flags = FlagRegistry.flags;
                    e9_2.c.get();
                    // The only Double flag in this class; it is null-checked and returned boxed.
                    Double value = (Double) g9_2.b.a();
                    value.getClass();
                    return value;
                }
            case 17:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    Long value = (Long) j7_2.d.a();
                    value.getClass();
                    return value;
                }
            case 18:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    // Another int branch: the caller receives an Integer, not the Long that a()
                    // produced.
                    return (int) ((Long) j7_2.o.a()).longValue();
                }
            case 19:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    return (int) ((Long) j7_2.c.a()).longValue();
                }
            case 20:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    return (int) ((Long) j7_2.k.a()).longValue();
                }
            case 21:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    Long value = (Long) j7_2.E.a();
                    value.getClass();
                    return value;
                }
            case 22:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    Long value = (Long) j7_2.D.a();
                    value.getClass();
                    return value;
                }
            case 23:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    return (int) ((Long) j7_2.j.a()).longValue();
                }
            case 24:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    return (int) ((Long) j7_2.p.a()).longValue();
                }
            case 25:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    // The String flags at indexes 12, 25, 27, 28 and the default branch all skip
                    // the null check.
                    return (String) j7_2.C.a();
                }
            case 26:
                {
                    List flags = FlagRegistry.flags;
                    // Second of the two reads from h8_2 in this class, using field b.
                    f8_2.c.get();
                    Boolean value = (Boolean) h8_2.b.a();
                    value.getClass();
                    return value;
                }
            case 27:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    return (String) j7_2.A.a();
                }
            case 28:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    return (String) j7_2.z.a();
                }
            // Handles index 29 and every index without its own case, returning a String read from
            // j7_2.f.
            default:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    // A null value here reaches the caller unchanged.
                    return (String) j7_2.f.a();
                }
        }
    }
}
