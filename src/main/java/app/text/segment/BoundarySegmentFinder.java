/*
 * Adapts a BoundaryDelegate to the platform SegmentFinder by forwarding each of the four boundary
 * queries unchanged, so the offsets and sentinel values come entirely from the delegate.
 */
package app.text.segment;

import android.text.SegmentFinder;

public final class BoundarySegmentFinder extends SegmentFinder {
    public final BoundaryDelegate delegate;

    /**
     * The delegate is used for every query and must not be null.
     */
    public BoundarySegmentFinder(BoundaryDelegate delegate) {
        this.delegate = delegate;
    }

    public final int nextEndBoundary(int i) {
        return this.delegate.nextEndBoundary(i);
    }

    public final int nextStartBoundary(int i) {
        return this.delegate.nextStartBoundary(i);
    }

    public final int previousEndBoundary(int i) {
        return this.delegate.previousEndBoundary(i);
    }

    public final int previousStartBoundary(int i) {
        return this.delegate.previousStartBoundary(i);
    }
}
