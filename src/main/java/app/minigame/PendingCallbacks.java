package app.minigame;

import java.util.ArrayList;

import mc0.a_2;

/**
 * Both actions start null, and callbacks starts as an empty list.
 */
public final class PendingCallbacks {
    public a_2 primaryAction;
    public a_2 secondaryAction;
    public final ArrayList callbacks = new ArrayList();
}
