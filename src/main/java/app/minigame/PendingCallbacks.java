/*
 * Mutable holder for two optional actions and a growable list of callbacks; it has no methods, so
 * callers decide all ordering.
 */
package app.minigame;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class PendingCallbacks {
    public Function0 primaryAction;
    public Function0 secondaryAction;
    public final ArrayList callbacks = new ArrayList();
}
