package app.paging.state;

public abstract class LoadState {
  /** Whether the end of pagination has been reached. */
  public final boolean endOfPaginationReached;

  public LoadState(boolean endOfPaginationReached) {
    this.endOfPaginationReached = endOfPaginationReached;
  }
}
