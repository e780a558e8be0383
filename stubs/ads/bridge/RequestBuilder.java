package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. An SDK object handed to a script; with no SDK it carries nothing. */
public class RequestBuilder {
}
