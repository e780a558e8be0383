package app.ui.chip;

/** Sizes (in dp) of the divider drawn between chips: its thickness and the space above and below it. */
public final class ChipDimens {
    public static final float size = 1.0F;
    public static final float verticalPadding = 4.0F;

    private ChipDimens() {
    }
}
