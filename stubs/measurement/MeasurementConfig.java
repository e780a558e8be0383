package measurement;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Google's app measurement SDK (its config: flags are off unless set; not served): only the members the consent listener calls; nothing is measured here. */
public class MeasurementConfig {
    private final Set<String> enabled = new HashSet<>();

    public synchronized boolean isFlagEnabled(String appId, String flag) {
        return enabled.contains(flag);
    }
}
