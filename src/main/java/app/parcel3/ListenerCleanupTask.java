/*
 * Runs one of two emptiness checks on FirebaseAuth collections, chosen by the constructor used; if
 * a checked collection has any element, run throws what f1_2.d returns for its iterator, otherwise
 * it returns with no effect.
 */
package app.parcel3;

import androidx.lifecycle.f1_2;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Iterator;

import app.auth.CallbackToken;

public final class ListenerCleanupTask implements Runnable {
    /**
     * Set to 0 by the two-argument constructor and 1 by the other; any value but 0 takes the
     * default branch.
     */
    public final int mode;
    public final FirebaseAuth auth;

    public ListenerCleanupTask(FirebaseAuth auth, CallbackToken token) {
        this.mode = 0;
        this.auth = auth;
    }

    public ListenerCleanupTask(FirebaseAuth auth) {
        this.mode = 1;
        this.auth = auth;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Iterator firstListeners = auth.d.iterator();
                if (firstListeners.hasNext()) {
                    throw f1_2.d(firstListeners);
                }

                // Reached only when auth.d is empty, because a non-empty one throws first.
                Iterator secondListeners = auth.b.iterator();
                if (secondListeners.hasNext()) {
                    throw f1_2.d(secondListeners);
                }
                break;
            default:
                Iterator listeners = auth.c.iterator();
                if (listeners.hasNext()) {
                    throw f1_2.d(listeners);
                }
                break;
        }
    }
}
