package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): the fallback page url the SDK's config names. */
public class Membership {
    public final String value;

    public Membership(String value) {
        this.value = value;
    }
}
