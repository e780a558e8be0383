package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class ServiceContext {
    public final java.util.Map<Object, Object> entries = new java.util.HashMap<>();
    public final java.util.Queue<Object> queue = new java.util.ArrayDeque<>();
    public Object current;
}
