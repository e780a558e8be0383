package app.launch;

/**
 * Whether a SUD mini game is being run by the game runtime: ModuleInstallAction (kind 0, the SUD module
 * install result) sets it just before it hands the game to MiniGameRuntime.start and clears it again
 * when attach, prepare or start throws.
 */
public final class FlagSupplier {
    public static volatile boolean active;

    private FlagSupplier() {
    }
}
