/*
 * Booster event for a failure, holding an error code and message, with value equality over both
 * fields.
 */
package app.serviceinfo;

import kotlin.jvm.internal.Intrinsics;

public final class Fail extends BoosterEvent {

  public final int errorCode;

  public final String errorMessage;


  public Fail(int errorCde, String errorMessage) {
    this.errorCode = errorCde;
    this.errorMessage = errorMessage;
  }

  @Override
  public final boolean equals(Object other) {
    // Checks identity first, then type, then code, then message; the message comparison is
    // null-safe.
    if (this != other) {
      if (!(other instanceof Fail)) {
        return false;
      } else {
        Fail fail = (Fail) other;
        if (this.errorCode != fail.errorCode) {
          return false;
        } else {
          return Intrinsics.areEqual(this.errorMessage, fail.errorMessage);
        }
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Combines code and message in the order equals compares them, for example code 2 with message
    // "a" gives 2*31+97=159.
    return this.errorCode * 31 + this.errorMessage.hashCode();
  }

  @Override
  public final String toString() {
    return "Fail(errorCde=" + this.errorCode + ", errorMessage=" + this.errorMessage + ")";
  }
}
