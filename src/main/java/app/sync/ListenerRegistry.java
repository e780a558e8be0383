/*
 * Holds a value in a volatile current field, which starts as the constructor's argument, together
 * with a set of listeners. drainListeners copies the set into an array while holding the set's
 * lock, then releases the lock before using the copy. toString prints the identity hash and the
 * current value.
 */
package app.sync;

import app.monitor.ReportUtils;
import app.alvinia.ComposeUtils;

import java.util.HashSet;

public final class ListenerRegistry {

    public final HashSet listeners = new HashSet();

    public final Object initialValue;

    public volatile Object current;

    public ListenerRegistry(Object initialValue)
    {
        this.initialValue = initialValue;
        this.current=initialValue;
    }

    public final void drainListeners()
    {
        int size;
        ReportUtils[] snapshot;
        synchronized (listeners)
        {
            size=listeners.size();
            snapshot=new ReportUtils[size];
            listeners.toArray(snapshot);
        }
        if (size>0) {
            ReportUtils listener = snapshot[0];
            throw null;
        }
    }

    @Override
    public final String toString()
    {
        return ComposeUtils.concat5("Dp@", Integer.toHexString(hashCode()), "[", String.valueOf(current),"]");
    }
}
