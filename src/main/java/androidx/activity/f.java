/*
 * Once a context is available, calls ComponentActivity.a on the activity stored at construction,
 * ignoring the activity argument.
 */
package androidx.activity;

import contextaware.ContextAvailableListener;

public final class f implements ContextAvailableListener {

    public final ComponentActivity a;

    public f(ComponentActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity activity) {
        ComponentActivity.a(a);
    }
}
