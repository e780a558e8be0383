package states;

/** The font-load state while the emoji font is not loaded: false for good. */
public final class FontLoadStates {
    public static final ConstantState NOT_LOADED = new ConstantState(false);

    private FontLoadStates() {
    }
}
