/*
 * Shared holder for a logger tagged "AppInOutUtilLog" and two copy-on-write lists, which can be
 * iterated while other threads add to them.
 */
package app.core;

import app.log.Logger2;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AppInOutUtil {
    public static final Logger2 log = new Logger2("AppInOutUtilLog");

    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public static final CopyOnWriteArrayList callbacks = new CopyOnWriteArrayList();
}
