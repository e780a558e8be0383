package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The script configuration of a session: where it reports and how many callback arguments a script call takes. */
public class Config2 {
    public String url;
    /** Callback argument count, as JsonRequestHandler reads it. */
    public int callbackParamCount;
    /** The same setting, as ListMapFunctions reads it. */
    public int settings;
}
