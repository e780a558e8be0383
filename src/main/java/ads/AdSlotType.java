package ads;

/**
 * The fixed ad failures. All six pass the same maxEvents of 11, so that value alone does not tell them
 * apart; d_2 names each.
 */
public final class AdSlotType extends com.bumptech.glide.d_2 {

    public static final AdSlotType frequencyOverFail = new AdSlotType(11);
    public static final AdSlotType placementIdEmptyFail = new AdSlotType(11);
    public static final AdSlotType initializedFail = new AdSlotType(11);
    public static final AdSlotType timeOutFail = new AdSlotType(11);
    public static final AdSlotType activityErrorFail = new AdSlotType(11);
    public static final AdSlotType notReadyFail = new AdSlotType(11);

    public AdSlotType(int maxEvents) {
        super(maxEvents);
    }

}
