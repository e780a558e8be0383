package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. A script callback handed to the bridge (what an observer calls back). */
public class CallbackSpec {
}
