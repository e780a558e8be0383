package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The SDK's event service: the owner it hands events to (none here). */
public class EventService {
    public static final String TAG = "EventService";
    public Owner owner;
}
