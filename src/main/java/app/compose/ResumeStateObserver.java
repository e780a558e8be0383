/*
 * Lifecycle observer that keeps state true only while the latest lifecycle event seen was
 * ON_RESUME.
 */
package app.compose;

import androidx.compose.runtime.b1;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeStateObserver implements LifecycleEventObserver {

    public final b1 state;
    public final int n;

    public ResumeStateObserver(b1 b1Var, int i) {
        this.n = i;
        this.state = b1Var;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.n) {
            case 0:
                // Any other event, including ON_PAUSE or ON_STOP, writes false. Both n branches do
                // the same thing, so n does not change behaviour.
                this.state.setValue(event == Lifecycle.Event.ON_RESUME);
                return;
            default:
                this.state.setValue(event == Lifecycle.Event.ON_RESUME);
                return;
        }
    }
}
