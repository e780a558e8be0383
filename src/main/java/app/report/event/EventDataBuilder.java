/*
 * Mutable set of event fields with no methods of its own.
 */
package app.report.event;

import java.util.HashMap;

public final class EventDataBuilder {
    public Object source;
    public String eventId;
    public HashMap params;
    public HashMap attributes;
}
