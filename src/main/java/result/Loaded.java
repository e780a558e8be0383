package result;

import app.compose.UiState;

/** The page loaded its entries (the tools page shows its list). */
public final class Loaded implements UiState {
    public static final Loaded INSTANCE = new Loaded();

    private Loaded() {
    }

    @Override
    public String toString() {
        return "Loaded";
    }
}
