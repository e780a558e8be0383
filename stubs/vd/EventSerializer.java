// Stand-in: the crash reporter's JSON form of its report model (Firebase Crashlytics' report JSON
// transform) that app.storage.EventStore writes events in. Crashlytics is not served; Gson writes
// the JSON.
package vd;

import com.google.gson.Gson;

public final class EventSerializer {
    public static final EventSerializer ENCODER = new EventSerializer();

    private final Gson gson = new Gson();

    public String encode(Object event) {
        return gson.toJson(event);
    }
}
