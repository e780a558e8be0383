/*
 * Booster event carrying a preparation progress value, equal by that value alone.
 */
package app.serviceinfo;

public final class Prepare extends BoosterEvent {

  public final int progress;

  public Prepare(int progress) {
    this.progress = progress;
  }

  @Override
  public final boolean equals(Object other) {
    // Two events are equal when identical or when both are Prepare with the same progress.
    if (this != other) {
      if (!(other instanceof Prepare)) {
        return false;
      } else {
        Prepare prepare = (Prepare) other;
        return this.progress == prepare.progress;
      }
    } else {
      return true;
    }
  }

  public final int hashCode() {
    // The progress itself serves as the hash, which agrees with equals; Prepare(40) hashes to 40.
    return this.progress;
  }

  @Override
  public final String toString() {
    return "Prepare(progress=" + this.progress + ")";
  }
}
