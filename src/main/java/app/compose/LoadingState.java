/*
 * Singleton state whose toString is "Loading". Any LoadingState equals any other, and hashCode is
 * a fixed constant, so equality and hashing stay consistent even with a second instance.
 */
package app.compose;

public final class LoadingState implements UiState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof LoadingState) ? false : true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1476524470;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Loading";
    }
}
