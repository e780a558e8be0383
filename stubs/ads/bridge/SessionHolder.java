package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class SessionHolder {
    public final Parent parent = new Parent();

    /** The session's owner. */
    public static class Parent {
        public final Controller controller = new Controller();
    }

    /** The owner's controller, which holds the SDK's cipher engine. */
    public static class Controller {
        public final CryptoEngine cryptoEngine = new CryptoEngine();
    }
}
