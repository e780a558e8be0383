/*
 * Holds an event's source, id and parameters in final fields. toString always prints type and
 * appKey as the literal null.
 */
package app.report.event;

import java.util.HashMap;
import java.util.Map;

public final class EventData2 {
    public final Object source;
    public final String eventId;
    public final Map params;

    /**
     * The map reference is stored as given, so later changes to the caller's map show through
     * params.
     */
    public EventData2(Object source, String eventId, HashMap params) {
        this.source = source;
        this.eventId = eventId;
        this.params = params;
    }

    @Override
    public final String toString() {
        return "EventData{source=" + this.source + ", id='" + this.eventId + "', params=" + this.params + ", type=" + ((String) null) + ", appKey='" + ((String) null) + "'}";
    }
}
