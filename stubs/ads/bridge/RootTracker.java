package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): a detector that roots the tracking of an ad's views (ViewDetector.asRoot). */
public interface RootTracker {
}
