/*
 * AdController that holds an EmptyEvent, shaped like WrappedBoundEvent.
 */
package app.flow.event;

public final class WrappedEvent implements AdController {
    public final EmptyEvent wrapped;

    public WrappedEvent(EmptyEvent emptyEvent) {
        this.wrapped = emptyEvent;
    }
}
