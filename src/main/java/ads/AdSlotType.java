package ads;

/**
 * All six constants pass the same maxEvents of 11, so that value alone does not tell them apart.
 */
public final class AdSlotType extends com.bumptech.glide.d_2 {

    public static final AdSlotType TYPE_1 = new AdSlotType(11);
    public static final AdSlotType TYPE_2 = new AdSlotType(11);
    public static final AdSlotType TYPE_3 = new AdSlotType(11);
    public static final AdSlotType TYPE_4 = new AdSlotType(11);
    public static final AdSlotType TYPE_5 = new AdSlotType(11);
    public static final AdSlotType TYPE_6 = new AdSlotType(11);

    public AdSlotType(int maxEvents) {
        super(maxEvents);
    }

}
