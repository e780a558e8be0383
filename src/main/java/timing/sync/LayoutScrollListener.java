/*
 * Forwards both global-layout and scroll-changed callbacks from a view tree to
 * AccessPolicy.refresh for one owner, so either event triggers the same refresh.
 */
package timing.sync;

import android.view.ViewTreeObserver;

public final class LayoutScrollListener implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {
    public final AccessPolicy owner;

    public LayoutScrollListener(AccessPolicy accessPolicy) {
        this.owner = accessPolicy;
    }

    @Override
    public final void onGlobalLayout() {
        AccessPolicy.refresh(this.owner);
    }

    @Override
    public final void onScrollChanged() {
        AccessPolicy.refresh(this.owner);
    }
}
