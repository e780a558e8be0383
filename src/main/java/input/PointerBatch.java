package input;

import sparse.LongSparseMap;

/** The pointer changes of one input event (by pointer id) with the event itself. */
public final class PointerBatch {
    public final LongSparseMap changes;
    public final Object event;

    public PointerBatch(LongSparseMap changes, Object event) {
        this.changes = changes;
        this.event = event;
    }
}
