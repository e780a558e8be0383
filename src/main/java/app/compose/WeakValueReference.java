/*
 * A plain WeakReference subclass that adds no behavior and registers with no reference queue.
 */
package app.compose;

import java.lang.ref.WeakReference;

public final class WeakValueReference extends WeakReference {
    public WeakValueReference(Object obj) {
        super(obj);
    }
}
