package app.vip;

public abstract class AdSourceWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots default to 0, so every source except REWARDED_AD maps to 0.
        int[] mapping = new int[RecommendationTarget.values().length];
        try {
            mapping[RecommendationTarget.REWARDED_AD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // the constant may be missing at runtime; leave its slot unmapped
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
