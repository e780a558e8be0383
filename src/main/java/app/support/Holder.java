/*
 * Abstract class with no members except one SharedState created during class initialization.
 */
package app.support;

import app.monitor5.SharedState;

public abstract class Holder {

    /** Process-wide shared instance. */
    public static final SharedState sharedInstance = new SharedState();
}
