/*
 * Runnable that passes its stored ModelCpt to ModelCpt.f when mode is 0, and to ModelCpt.g for
 * every other mode value.
 */
package app.cpt;

import com.mbridge.msdk.config.component.model.ModelCpt;

public final class CptTask implements Runnable {
    public final int mode;
    public final ModelCpt cpt;

    public CptTask(ModelCpt cpt, int i) {
        this.mode = i;
        this.cpt = cpt;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ModelCpt.f(this.cpt);
                return;
            default:
                ModelCpt.g(this.cpt);
                return;
        }
    }
}
