package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. A script observer of a session: the callback, the script context it runs in, its session. */
public class ObserverBinding {
    public final CallbackSpec callback;
    public final ScriptContext scriptContext;
    public final AdSession session;

    public ObserverBinding(CallbackSpec callback, ScriptContext scriptContext, AdSession session) {
        this.callback = callback;
        this.scriptContext = scriptContext;
        this.session = session;
    }
}
