/*
 * Lazily formats an error-event log line from an event id and a BMError, either here or through
 * the event tracker's formatter.
 */
package io.bidmachine;

import io.bidmachine.tracking.EventTrackerImpl;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

public final class ErrorTrackingLazyValue implements LazyValue {

    public final int kind;
    public final int eventId;
    public final BMError error;

    public ErrorTrackingLazyValue(int eventId, BMError error, int kind) {
        this.kind = kind;
        this.eventId = eventId;
        this.error = error;
    }

    @Override
    public final Object get() {
        // Kind 0 builds the text locally; all other kinds defer to EventTrackerImpl.
        switch (kind) {
            case 0:
                BMError bmError = error;
                int code = bmError.getCode();
                String message = bmError.getMessage();
                // For eventId 7 and an error with code 3 and message "timeout", the result is
                // "Dispatching error event to server - (7-3) - timeout".
                StringBuilder sb = new StringBuilder("Dispatching error event to server - (");
                sb.append(eventId);
                sb.append("-");
                sb.append(code);
                sb.append(") - ");
                sb.append(message);
                return sb.toString();
            default:
                return EventTrackerImpl.errorMessage(eventId, error);
        }
    }
}
