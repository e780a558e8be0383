package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. An SDK object handed to a script (kind = which of the SDK's monitors); with no SDK it watches nothing. */
public class BatteryMonitor {
    public final int kind;

    public BatteryMonitor(int kind) {
        this.kind = kind;
    }
}
