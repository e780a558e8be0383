package diag.report;

/** One side (short-term command or long-term setting) of the color-log state: on or off, and its level. */
public final class ColorState {
    public final boolean enabled;
    public final int level;

    public ColorState(boolean enabled, int level) {
        this.enabled = enabled;
        this.level = level;
    }
}
