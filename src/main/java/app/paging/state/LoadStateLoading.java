/*
 * Loading state that compares, hashes and prints by its endOfPaginationReached flag alone.
 */
package app.paging.state;

public final class LoadStateLoading extends LoadState {

  /**
   * Shared instance for the not-at-end case; any LoadStateLoading built with false equals it, so
   * callers should compare with equals rather than identity.
   */
  public static final LoadStateLoading LOADING = new LoadStateLoading(/* endOfPaginationReached */ false);

  public LoadStateLoading(boolean endOfPaginationReached) {
    super(endOfPaginationReached);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof LoadStateLoading) {
      LoadStateLoading other = (LoadStateLoading) o;
      return endOfPaginationReached == other.endOfPaginationReached;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return endOfPaginationReached ? 1231 : 1237;
  }

  @Override
  public final String toString() {
    return "Loading(endOfPaginationReached=" + endOfPaginationReached + ')';
  }
}
