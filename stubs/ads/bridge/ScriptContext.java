package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The context a script expression runs in: the session's script configuration under the name the operator nodes use. */
public class ScriptContext extends Config2 {
}
