package app.monitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sampling of the SLA events by name ("launch_time_ratio" and the like): each name reports with
 * its configured ratio (0 to 1); a name with no ratio set reports every time.
 */
public final class ReportSwitch {
    private static final Map<String, Float> ratios = new ConcurrentHashMap<>();

    private ReportSwitch() {
    }

    public static void setRatio(String name, float ratio) {
        ratios.put(name, ratio);
    }

    public static boolean isEnabled(String name) {
        Float ratio = ratios.get(name);
        return ratio == null || Math.random() < ratio;
    }
}
