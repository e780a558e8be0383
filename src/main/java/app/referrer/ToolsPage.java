/*
 * Resolves each instance's fixed index to one flag value from the measurement classes and returns
 * it as an Object. Indexes 0, 1, 2, 4, 11 and 24 give a String, 13 and 23 give an Integer, and
 * every other index gives a Boolean. Each branch first touches FlagRegistry.flags, then calls
 * get() on one class's c field, then reads the value with a() from the paired class. The index is
 * the only state held, and no value is cached.
 */
package app.referrer;

import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.ca_2;
import com.google.android.gms.internal.measurement.d9_2;
import com.google.android.gms.internal.measurement.ea_2;
import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.f9_2;
import com.google.android.gms.internal.measurement.g8_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.ha_2;
import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.ja_2;
import com.google.android.gms.internal.measurement.l9_2;
import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.na_2;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.measurement.oa;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.p9;
import com.google.android.gms.internal.measurement.pa;
import com.google.android.gms.internal.measurement.qa_2;
import com.google.android.gms.internal.measurement.r9;
import com.google.android.gms.internal.measurement.v9_2;
import com.google.android.gms.internal.measurement.w9_2;
import com.google.android.gms.internal.measurement.x9_2;
import com.google.android.gms.internal.measurement.y9_2;

import java.util.List;

/* Supplies one configuration flag, chosen by index. */
public final class ToolsPage implements FlagSupplier {
    /**
     * flagN carries index N: flag0 to flag28 map to explicit cases, and flag29 is served by
     * default.
     */
    public static final ToolsPage flag0 = new ToolsPage(0);
    public static final ToolsPage flag1 = new ToolsPage(1);
    public static final ToolsPage flag2 = new ToolsPage(2);
    public static final ToolsPage flag3 = new ToolsPage(3);
    public static final ToolsPage flag4 = new ToolsPage(4);
    public static final ToolsPage flag5 = new ToolsPage(5);
    public static final ToolsPage flag6 = new ToolsPage(6);
    public static final ToolsPage flag7 = new ToolsPage(7);
    public static final ToolsPage flag8 = new ToolsPage(8);
    public static final ToolsPage flag9 = new ToolsPage(9);
    public static final ToolsPage flag10 = new ToolsPage(10);
    public static final ToolsPage flag11 = new ToolsPage(11);
    public static final ToolsPage flag12 = new ToolsPage(12);
    public static final ToolsPage flag13 = new ToolsPage(13);
    public static final ToolsPage flag14 = new ToolsPage(14);
    public static final ToolsPage flag15 = new ToolsPage(15);
    public static final ToolsPage flag16 = new ToolsPage(16);
    public static final ToolsPage flag17 = new ToolsPage(17);
    public static final ToolsPage flag18 = new ToolsPage(18);
    public static final ToolsPage flag19 = new ToolsPage(19);
    public static final ToolsPage flag20 = new ToolsPage(20);
    public static final ToolsPage flag21 = new ToolsPage(21);
    public static final ToolsPage flag22 = new ToolsPage(22);
    public static final ToolsPage flag23 = new ToolsPage(23);
    public static final ToolsPage flag24 = new ToolsPage(24);
    public static final ToolsPage flag25 = new ToolsPage(25);
    public static final ToolsPage flag26 = new ToolsPage(26);
    public static final ToolsPage flag27 = new ToolsPage(27);
    public static final ToolsPage flag28 = new ToolsPage(28);
    public static final ToolsPage flag29 = new ToolsPage(29);
    /**
     * Fixed at construction; getValue switches on it on every call.
     */
    public final int index;

    /**
     * Any int is accepted, and an index with no case, such as 30 or -5, gets the same Boolean as
     * flag29.
     */
    public ToolsPage(int index) {
        this.index = index;
    }

    /**
     * The Object return type lets one method hand back a Boolean, String or Integer, so callers
     * cast according to the index they used.
     */
    @Override
    public final Object getValue() {
        switch (this.index) {
            case 0:
                {
                    // This static read triggers FlagRegistry's class initialization the first time
                    // any branch runs.
                    List flags = FlagRegistry.flags;
                    // h7_2.c.get() runs before j7_2 is read, and each branch keeps the same
                    // get-then-read order with its own pair.
                    h7_2.c.get();
                    // The String cast lets null through, so this branch can return null without an
                    // exception.
                    return (String) j7_2.t.a();
                }
            case 1:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    return (String) j7_2.h.a();
                }
            case 2:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    return (String) j7_2.W.a();
                }
            case 3:
                {
                    List flags = FlagRegistry.flags;
                    // First branch using the j9_2 and l9_2 pair.
                    j9_2.c.get();
                    Boolean value = (Boolean) l9_2.a.a();
                    // A null Boolean throws NullPointerException here, so no Boolean branch ever
                    // returns null.
                    value.getClass();
                    return value;
                }
            case 4:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    return (String) j7_2.B.a();
                }
            case 5:
                {
                    List flags = FlagRegistry.flags;
                    // f8_2 and h8_2 serve indexes 5, 18 and 27, each reading a different h8_2
                    // field.
                    f8_2.c.get();
                    Boolean value = (Boolean) h8_2.e.a();
                    value.getClass();
                    return value;
                }
            case 6:
                {
                    List flags = FlagRegistry.flags;
                    // Indexes 6, 7 and 8 share g8_2 and read fields b, c and a of i8_2, in that
                    // order.
                    g8_2.c.get();
                    Boolean value = (Boolean) i8_2.b.a();
                    value.getClass();
                    return value;
                }
            case 7:
                {
                    List flags = FlagRegistry.flags;
                    g8_2.c.get();
                    Boolean value = (Boolean) i8_2.c.a();
                    value.getClass();
                    return value;
                }
            case 8:
                {
                    List flags = FlagRegistry.flags;
                    g8_2.c.get();
                    Boolean value = (Boolean) i8_2.a.a();
                    value.getClass();
                    return value;
                }
            case 9:
                {
                    List flags = FlagRegistry.flags;
                    na_2.c.get();
                    Boolean value = (Boolean) pa.a.a();
                    value.getClass();
                    return value;
                }
            case 10:
                {
                    List flags = FlagRegistry.flags;
                    d9_2.c.get();
                    Boolean value = (Boolean) f9_2.a.a();
                    value.getClass();
                    return value;
                }
            case 11:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    // Another String read from j7_2 with no null check, like indexes 0, 1, 2 and
                    // 4.
                    return (String) j7_2.e.a();
                }
            case 12:
                {
                    List flags = FlagRegistry.flags;
                    oa.c.get();
                    Boolean value = (Boolean) qa_2.a.a();
                    value.getClass();
                    return value;
                }
            case 13:
                {
                    List flags = FlagRegistry.flags;
                    n7_2.c.get();
                    // Unboxes, then narrows to int. For example, 7L becomes 7, but 4294967297L
                    // keeps only its low 32 bits and becomes 1. A null Long throws
                    // NullPointerException.
                    return (int) ((Long) p7_2.a.a()).longValue();
                }
            case 14:
                {
                    List flags = FlagRegistry.flags;
                    m8_2.c.get();
                    Boolean value = (Boolean) o8_2.a.a();
                    value.getClass();
                    return value;
                }
            case 15:
                {
                    List flags = FlagRegistry.flags;
                    // Indexes 15 and 16 share a8_2 and read c8_2.b, then c8_2.a.
                    a8_2.c.get();
                    Boolean value = (Boolean) c8_2.b.a();
                    value.getClass();
                    return value;
                }
            case 16:
                {
                    List flags = FlagRegistry.flags;
                    a8_2.c.get();
                    Boolean value = (Boolean) c8_2.a.a();
                    value.getClass();
                    return value;
                }
            case 17:
                {
                    List flags = FlagRegistry.flags;
                    // w9_2 is shared by indexes 17, 19 and 20, which read y9_2 fields b, c and a.
                    w9_2.c.get();
                    Boolean value = (Boolean) y9_2.b.a();
                    value.getClass();
                    return value;
                }
            case 18:
                {
                    List flags = FlagRegistry.flags;
                    f8_2.c.get();
                    Boolean value = (Boolean) h8_2.d.a();
                    value.getClass();
                    return value;
                }
            case 19:
                {
                    List flags = FlagRegistry.flags;
                    w9_2.c.get();
                    Boolean value = (Boolean) y9_2.c.a();
                    value.getClass();
                    return value;
                }
            case 20:
                {
                    List flags = FlagRegistry.flags;
                    w9_2.c.get();
                    Boolean value = (Boolean) y9_2.a.a();
                    value.getClass();
                    return value;
                }
            case 21:
                {
                    List flags = FlagRegistry.flags;
                    // Indexes 21 and 22 share ha_2 and read ja_2.a and ja_2.b respectively.
                    ha_2.c.get();
                    Boolean value = (Boolean) ja_2.a.a();
                    value.getClass();
                    return value;
                }
            case 22:
                {
                    List flags = FlagRegistry.flags;
                    ha_2.c.get();
                    Boolean value = (Boolean) ja_2.b.a();
                    value.getClass();
                    return value;
                }
            case 23:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    // Same narrowing as index 13, applied to a j7_2 value, so large values wrap.
                    return (int) ((Long) j7_2.J.a()).longValue();
                }
            case 24:
                {
                    List flags = FlagRegistry.flags;
                    h7_2.c.get();
                    // Last String branch; like the others, it can pass null through to the caller.
                    return (String) j7_2.x.a();
                }
            case 25:
                {
                    List flags = FlagRegistry.flags;
                    // Indexes 25 and 26 share p9 and read r9.b, then r9.a.
                    p9.c.get();
                    Boolean value = (Boolean) r9.b.a();
                    value.getClass();
                    return value;
                }
            case 26:
                {
                    List flags = FlagRegistry.flags;
                    p9.c.get();
                    Boolean value = (Boolean) r9.a.a();
                    value.getClass();
                    return value;
                }
            case 27:
                {
                    List flags = FlagRegistry.flags;
                    f8_2.c.get();
                    Boolean value = (Boolean) h8_2.c.a();
                    value.getClass();
                    return value;
                }
            case 28:
                {
                    List flags = FlagRegistry.flags;
                    // Index 28 is the only one that uses v9_2 and x9_2.
                    v9_2.c.get();
                    Boolean value = (Boolean) x9_2.a.a();
                    value.getClass();
                    return value;
                }
            // Covers index 29 and any index without its own case, returning a Boolean from ea_2.b.
            default:
                {
                    List flags = FlagRegistry.flags;
                    ca_2.c.get();
                    Boolean value = (Boolean) ea_2.b.a();
                    // A null here throws NullPointerException, so even an unknown index never
                    // yields null.
                    value.getClass();
                    return value;
                }
        }
    }
}
