/*
 * Receives a StateHolder result through a single callback.
 */
package app.monitor5;

import state.StateHolder;

public interface ResultCallback2 {

    void onResult(final StateHolder result);
}
