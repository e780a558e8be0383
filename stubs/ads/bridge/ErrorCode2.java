package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The SDK's load error codes. */
public enum ErrorCode2 {
    LOAD_ERROR
}
