package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. A request to the SDK's event service: whether it was closed, and its context. */
public class ServiceRequest {
    public volatile boolean closed;
    public final ServiceContext2 context = new ServiceContext2();

    /** The request's context: the service that handles it. */
    public static class ServiceContext2 {
        public Object service;
    }
}
