package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. One ad request of a session and its status. */
public class Request {
    public volatile RequestStatus status = RequestStatus.PENDING;
}
