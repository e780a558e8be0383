/*
 * Holds three constants computed once, when the interface is first initialized: firstMode is 2,
 * secondMode is 4 and enabled is true.
 */
package metric;

import logging.LogLevel;

public interface Modes {
    /**
     * The initializers run in declaration order, each through its own static method.
     */
    int firstMode = initFirstMode();
    int secondMode = initSecondMode();
    boolean enabled = initEnabled();

    // The reads of LogLevel.entries only make sure that class is initialized.
    static int initFirstMode() {
        LogLevel[] entries = LogLevel.entries;
        LogLevel[] entries1 = LogLevel.entries;
        LogLevel[] entries2 = LogLevel.entries;
        return 2;
    }

    static boolean initEnabled() {
        LogLevel[] entries = LogLevel.entries;
        return true;
    }

    static int initSecondMode() {
        LogLevel[] entries = LogLevel.entries;
        LogLevel[] entries1 = LogLevel.entries;
        return 4;
    }
}
