package io.bidmachine;

/** Stand-in for the BidMachine SDK (ad formats; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public abstract class AdFormat {
    private final String remoteName;

    protected AdFormat(String remoteName) {
        this.remoteName = remoteName;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public static final class Banner extends AdFormat {
        public Banner() {
            super("banner");
        }
    }

    public static final class Interstitial extends AdFormat {
        public Interstitial() {
            super("interstitial");
        }
    }

    public static final class Rewarded extends AdFormat {
        public Rewarded() {
            super("rewarded");
        }
    }

    public static final class Native extends AdFormat {
        public Native() {
            super("native");
        }
    }

    private static final AdFormat[] ALL = {new Banner(), new Interstitial(), new Rewarded(), new Native()};

    /** The format a config names, or null for an unknown name. */
    public static AdFormat byRemoteName(String name) {
        for (AdFormat format : ALL) {
            if (format.remoteName.equals(name)) {
                return format;
            }
        }
        return null;
    }
}
