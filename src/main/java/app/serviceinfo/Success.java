/*
 * Booster event for a connection, holding delay, increment and loss rate, with value equality over
 * all three.
 */
package app.serviceinfo;

public final class Success extends BoosterEvent {

  public final int delayTime;

  public final int increment;

  public final float loseRate;

  public Success(int delayTime, int increment, float loseRate) {
    this.delayTime = delayTime;
    this.increment = increment;
    this.loseRate = loseRate;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof Success)) {
        return false;
      } else {
        Success success = (Success) other;
        if (this.delayTime != success.delayTime) {
          return false;
        } else if (this.increment != success.increment) {
          return false;
        } else {
          // Float.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which matches the
          // hash built with floatToIntBits.
          return Float.compare(this.loseRate, success.loseRate) == 0;
        }
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Folds the fields in the same order equals compares them; delay 10, increment 2 and loss rate
    // 0.0 give (10*31+2)*31+0=9672.
    return (this.delayTime * 31 + this.increment) * 31 + Float.floatToIntBits(this.loseRate);
  }

  @Override
  public final String toString() {
    return "Success(delayTime=" + this.delayTime + ", increment=" + this.increment + ", lostRate=" + this.loseRate + ")";
  }
}
