package app.compose;

import androidx.compose.runtime.b1;
import androidx.lifecycle.z;

public final class ResumeStateObserver implements androidx.lifecycle.x {

    public final b1 state;
    public final int n;

    public ResumeStateObserver(b1 b1Var, int i) {
        this.n = i;
        this.state = b1Var;
    }

    @Override // androidx.lifecycle.x
    public final void onStateChanged(z source, androidx.lifecycle.q event) {
        switch (this.n) {
            case 0:
                this.state.setValue(event == androidx.lifecycle.q.ON_RESUME);
                return;
            default:
                this.state.setValue(event == androidx.lifecycle.q.ON_RESUME);
                return;
        }
    }
}
