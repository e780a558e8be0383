/*
 * Holds one process-wide ServiceHolder, built with 17 and false, whose delegate becomes a
 * copy-on-write list at class load.
 */
package app.monitor3;

import media2.ServiceHolder;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SharedCache
{
    public static final ServiceHolder cache = new ServiceHolder(17, false);

    static {
        cache.delegate = new CopyOnWriteArrayList();
    }
}
