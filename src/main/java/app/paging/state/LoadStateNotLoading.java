/*
 * Not-loading state whose equality, hash and text form depend only on endOfPaginationReached.
 */
package app.paging.state;

public final class LoadStateNotLoading extends LoadState {

  public LoadStateNotLoading(boolean endOfPaginationReached) {
    super(endOfPaginationReached);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof LoadStateNotLoading) {
      LoadStateNotLoading other = (LoadStateNotLoading) o;
      return endOfPaginationReached == other.endOfPaginationReached;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // A Loading and a NotLoading with the same flag hash alike, yet equals still tells them apart
    // by type.
    return endOfPaginationReached ? 1231 : 1237;
  }

  @Override
  public final String toString() {
    return "NotLoading(endOfPaginationReached=" + endOfPaginationReached + ')';
  }
}
