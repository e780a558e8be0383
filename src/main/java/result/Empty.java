package result;

import app.compose.UiState;

/** The page loaded no entries (the tools page shows its empty view with a retry button). */
public final class Empty implements UiState {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
