package app.minigame;

/**
 * Switch table of AttemptResult for WeAppModuleStats.onAttemptFinished: maps each ordinal to its
 * case (1 success, 2 failed, 3 canceled).
 */
public final class AttemptResultMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AttemptResult.values().length];
        mapping[AttemptResult.SUCCESS.ordinal()] = 1;
        mapping[AttemptResult.FAILED.ordinal()] = 2;
        mapping[AttemptResult.CANCELED.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }

    private AttemptResultMapping() {
    }
}
