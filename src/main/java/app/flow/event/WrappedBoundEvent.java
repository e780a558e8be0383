/*
 * AdController that holds an EmptyEvent and adds no data.
 */
package app.flow.event;

public final class WrappedBoundEvent implements AdController {
    public final EmptyEvent wrapped;

    public WrappedBoundEvent(EmptyEvent emptyEvent) {
        this.wrapped = emptyEvent;
    }
}
