package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class Owner {
    public volatile boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Hands an event to the SDK's event service; none runs here, so it goes nowhere. */
    public void sendEvent(String eventName, Object payload, Object extra, Object callback) {
    }

    /** The SDK's reporter of this owner. */
    public Reporting.Reporter reporter = new Reporting.Reporter();
}
