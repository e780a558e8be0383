package nd;

/** Stand-in for the BidMachine SDK (the init data manager's tracker holder (minified name b_2); the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class b_2 {
    /** The SDK core that owns the init data (a BidMachineCore). */
    public Object owner;

    public b_2(Object owner) {
        this.owner = owner;
    }
}
