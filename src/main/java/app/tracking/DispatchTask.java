package app.tracking;

import java.util.Collections;
import java.util.Map;

/**
 * Kind 0 tracks an event on a ViewTracker (app.booster3.BoosterReporter builds it). Its other
 * roles (conditional properties of a measurement service), which nothing builds, are set aside
 * unchanged in DispatchTaskRoles.
 */
public final class DispatchTask implements Runnable {
    public final Object owner;
    public final Object param;
    public final int kind;
    public final Object sink;
    public final String property;
    public final String eventName;

    
    public DispatchTask(Object owner, Object sink, String property, String eventName, Object param, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.sink = sink;
        this.property = property;
        this.eventName = eventName;
        this.param = param;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Map map = (Map) sink;
                // The label is forced empty and the property overwrites any existing "prop" entry
                // before the event is tracked.
                map.put("label", "");
                map.put("prop", property);
                ((ViewTracker) owner).session.report(Collections.emptyMap(), eventName, map);
                return;
            }
        }
    }

}
