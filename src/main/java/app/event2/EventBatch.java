/*
 * Groups string events bound for one endpoint; the constructor seeds items with the first event.
 */
package app.event2;

import app.endpoint.EndpointType;

import java.util.ArrayList;

public final class EventBatch {
    public final EndpointType target;
    public final ArrayList items = new ArrayList();

    public EventBatch(EndpointType target, String eventString) {
        this.target = target;
        items.add(eventString);
    }
}
