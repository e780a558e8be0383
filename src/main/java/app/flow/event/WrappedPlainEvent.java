/*
 * AdController that holds a PlainEvent and adds no data.
 */
package app.flow.event;

public final class WrappedPlainEvent implements AdController {
    public final PlainEvent wrapped;

    public WrappedPlainEvent(PlainEvent plainEvent) {
        this.wrapped = plainEvent;
    }
}
