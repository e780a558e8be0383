/*
 * Failed load state that carries the exception behind the failure and always reports
 * endOfPaginationReached as false. Equality, hashing and the text form combine that flag with the
 * error, so equals and hashCode need a non-null error.
 */
package app.paging.state;

public final class LoadStateError extends LoadState {
  /** The error that caused the failure. */
  public final Exception error;

  public LoadStateError(Exception error) {
    super(/* endOfPaginationReached */ false);
    this.error = error;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof LoadStateError) {
      LoadStateError other = (LoadStateError) o;
      return endOfPaginationReached == other.endOfPaginationReached && error.equals(other.error);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and the error's hash
    // is added to that base.
    int result = endOfPaginationReached ? 1231 : 1237;
    result = result + error.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "Error(endOfPaginationReached=" + endOfPaginationReached + ", error=" + error + ')';
  }
}
