package app.tracking.params;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one tracked event (BoosterReporter.sendEvent): a map handed to the tracker's
 * dispatch task as its sink; [values] is that same map, for copying into another one.
 */
public final class TrackParams extends LinkedHashMap<Object, Object> {
    public final Map<Object, Object> values = this;
}
