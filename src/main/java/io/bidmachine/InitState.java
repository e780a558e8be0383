/*
 * Holds a process-wide atomic flag, initially false, recording whether the SDK has been
 * initialized.
 */
package io.bidmachine;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class InitState {

    public static final AtomicBoolean sdkInitialized = new AtomicBoolean(false);
}
