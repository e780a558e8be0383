package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. A script's reflection helper object; it holds no state of its own. */
public class ReflectionHelper {
}
