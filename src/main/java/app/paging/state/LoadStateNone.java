/*
 * Idle state that compares, hashes and prints by its endOfPaginationReached flag only.
 */
package app.paging.state;

public final class LoadStateNone extends LoadState
{

  /**
   * Shared false instance; any new LoadStateNone(false) is equal to it and has the same hash.
   */
  public static final LoadStateNone NONE = new LoadStateNone(false);

  public LoadStateNone(boolean endOfPaginationReached) {
    super(endOfPaginationReached);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof LoadStateNone) {
      LoadStateNone other = (LoadStateNone) o;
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
    return "None(endOfPaginationReached=" + endOfPaginationReached + ')';
  }
}
