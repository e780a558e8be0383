package app.ui.chip;

/**
 * The colours of a chip and of the chip list: its background, and its label and icon colours when enabled and when
 * disabled (packed colours, as androidx.compose.ui.graphics.Color values).
 */
public final class ChipColors {
    public final long background;
    public final long labelEnabled;
    public final long iconEnabled;
    public final long labelDisabled;
    public final long iconDisabled;

    public ChipColors(long background, long labelEnabled, long iconEnabled, long labelDisabled, long iconDisabled) {
        this.background = background;
        this.labelEnabled = labelEnabled;
        this.iconEnabled = iconEnabled;
        this.labelDisabled = labelDisabled;
        this.iconDisabled = iconDisabled;
    }
}
