package app.text.segment;

import android.text.SegmentFinder;

/**
 * Adapts the delegate to the platform SegmentFinder. Every boundary query and its result pass
 * through unchanged.
 */
public final class BoundarySegmentFinder extends SegmentFinder {
    public final com.dallevex.mtp.hyns.d_2 delegate;

    public BoundarySegmentFinder(com.dallevex.mtp.hyns.d_2 delegate) {
        this.delegate = delegate;
    }

    public final int nextEndBoundary(int i) {
        return this.delegate.k(i);
    }

    public final int nextStartBoundary(int i) {
        return this.delegate.f(i);
    }

    public final int previousEndBoundary(int i) {
        return this.delegate.d(i);
    }

    public final int previousStartBoundary(int i) {
        return this.delegate.j(i);
    }
}
