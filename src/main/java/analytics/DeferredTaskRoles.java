package analytics;

import androidx.appcompat.widget.r3_2;

import com.google.android.gms.internal.ads.ib0_2;

import app.metrics.MetricStore;

/**
 * The other roles of the merged class DeferredTask (types 1 and 2), set aside unchanged: nothing in
 * the program constructs a DeferredTask with these types, and r3_2 / ib0_2 are missing.
 */
final class DeferredTaskRoles {
    public final boolean hasInited;
    public final boolean isWebView;
    public final Object task;
    public final int type;

    DeferredTaskRoles(int type, Object task, boolean hasInited, boolean isWebView) {
        this.type = type;
        this.task = task;
        this.hasInited = hasInited;
        this.isWebView = isWebView;
    }

    public final void run() {
        switch (this.type) {
            case 1:
                ((MetricStore) ((r3_2) this.task).d).updateWakeLock(this.hasInited, this.isWebView);
                return;
            default:
                ((ib0_2) ((r3_2) this.task).d).j(this.hasInited, this.isWebView);
                return;
        }
    }
}
