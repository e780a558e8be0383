package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class AuthCodeWorker {
    public final Object owner;
    public final Endpoint endpoint = new Endpoint();

    public AuthCodeWorker(Object owner) {
        this.owner = owner;
    }
}
