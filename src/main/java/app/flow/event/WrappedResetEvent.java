/*
 * AdController that holds a ResetEvent and adds no data.
 */
package app.flow.event;

public final class WrappedResetEvent implements AdController {
    public final ResetEvent wrapped;

    public WrappedResetEvent(ResetEvent resetEvent) {
        this.wrapped = resetEvent;
    }
}
