/*
 * Queued task that forwards a named event and its JSON payload to the event service's owner.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class ServiceCallTask extends SafeRunnable {

    public final ServiceRequest request;
    public final String eventName;
    public final JSONObject payload;

    public ServiceCallTask(ServiceRequest request, String eventName, JSONObject payload) {
        this.request = request;
        this.eventName = eventName;
        this.payload = payload;
    }

    @Override
    public final void doWork() {
        // A closed request makes the task a no-op, so work queued before the request closed is
        // dropped.
        if (request.closed) {
            return;
        }
        Owner owner = ((EventService) request.context.service).owner;
        // Without an owner, the event is not sent and only an info line containing the event name
        // is logged.
        if (owner == null) {
            SdkLog.info(EventService.TAG, builders.BuilderAppender.of(eventName).append(StringFog.decrypt("", "")).toString());
            return;
        }
        owner.sendEvent(eventName, payload, null, null);
    }
}
