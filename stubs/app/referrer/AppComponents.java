// Stand-in for the Play services measurement engine's component hub (play-services-measurement is
// not served; called members only): the components its plugins reach through their owner, and the
// checks made before one is used.
package app.referrer;

public class AppComponents {
    /** A component that is ready only once started. */
    public interface Component {
        boolean isInitialized();
    }

    public Scheduler scheduler;
    public Tracker tracker;
    public Storage storage;
    public Network network;
    public Logger2 logger;
    /** The app's token (empty until one is set) and the measurement log channel. */
    public String token;
    public tracking.LogChannel log;

    /** Throws when the component was never made. */
    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Throws when the component was never made or is not started yet. */
    public static void checkInitialized(Object component) {
        checkCreated(component);
        if (component instanceof Component && !((Component) component).isInitialized()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }
}
