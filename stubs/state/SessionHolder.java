package state;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The holder of a script session (typed loosely, as the bridge casts it). */
public class SessionHolder {
    public Object session;
}
