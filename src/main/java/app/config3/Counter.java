/*
 * Holds one mutable int value whose default constant is zero.
 */
package app.config3;

import java.util.concurrent.atomic.AtomicLong;

public final class Counter {

    public int value;

    public static final int DEFAULT_VALUE = 0;

    static {
        new AtomicLong(0L);
    }
}
