package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. One pending script query: its dispatcher, configuration and session. */
public class DispatchRequest {
    public Dispatcher dispatcher;
    public Config2 config;
    public AdSession session;
}
