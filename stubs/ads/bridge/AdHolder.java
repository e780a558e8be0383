package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class AdHolder {
    public final State state = new State();

    /** The held ad's state: a reference to the shown ad, when there is one. */
    public static class State {
        public volatile Object ref;
    }
}
