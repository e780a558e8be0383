/*
 * Immutable pair of feature flags, one for whether the mini-game tab is enabled and one for
 * whether a tools tab exists. It is compared and hashed on both flags.
 */
package app.maintab;

public final class MainTabConfig {
    public final boolean hasTools;
    public final boolean miniGameEnabled;

    /**
     * Argument order is miniGameEnabled then hasTools, the reverse of
     * MainTabList.buildTabs(hasTools, miniGameEnabled), so take care when passing one into the
     * other.
     */
    public MainTabConfig(boolean miniGameEnabled, boolean hasTools) {
        this.miniGameEnabled = miniGameEnabled;
        this.hasTools = hasTools;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainTabConfig)) {
            return false;
        }
        MainTabConfig other = (MainTabConfig) obj;
        if (this.miniGameEnabled != other.miniGameEnabled) {
            return false;
        }
        return this.hasTools == other.hasTools;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean hash constants for each flag; with both flags true this is 1231 * 31 +
        // 1231 = 39392.
        return ((this.miniGameEnabled ? 1231 : 1237) * 31) + (this.hasTools ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "MainTabConfig(miniGameEnabled=" + this.miniGameEnabled + ", hasTools=" + this.hasTools + ")";
    }
}
