package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The status of one ad request. */
public enum RequestStatus {
    PENDING, LOADING, DONE, FAILED
}
