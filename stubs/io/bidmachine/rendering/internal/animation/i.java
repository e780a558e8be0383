package io.bidmachine.rendering.internal.animation;

import android.view.View;

import io.bidmachine.rendering.internal.b_2;
import io.bidmachine.rendering.model.AnimationEventType;

/** Stand-in for the BidMachine rendering SDK's element animator (minified name i; the SDK is not served): a renderer, so nothing is animated; each animation ends at once, calling its start and then its end action. */
public class i {
    /** The view that the animator runs on in this host, or null when the host has none. */
    public static View a(i animator, b_2 host) {
        return host.view;
    }

    /** Runs the event's animation on the view: none is drawn, so it starts and ends at once. */
    public void a(View view, AnimationEventType eventType, boolean reverse, boolean hostFlag, Runnable onStart, Runnable onEnd) {
        onStart.run();
        onEnd.run();
    }

    /** Runs the event's animation with the given parameters: none is drawn, so nothing is left to do. */
    public void a(View view, d_2 params, AnimationEventType eventType, boolean hostFlag) {
    }

    /** The same in its other form: starts and ends at once. */
    public void b(View view, AnimationEventType eventType, boolean reverse, boolean hostFlag, Runnable onStart, Runnable onEnd) {
        onStart.run();
        onEnd.run();
    }
}
