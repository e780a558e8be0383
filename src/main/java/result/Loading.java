package result;

import app.compose.LoadingState;

/** The loading page state under the name the tools page reads: the program's LoadingState. */
public final class Loading {
    public static final LoadingState INSTANCE = LoadingState.INSTANCE;

    private Loading() {
    }
}
