/*
 * Base for booster states that turns each known SolteZoStatus subclass into log text, in a short
 * and a detailed form.
 */
package app.serviceinfo;

import com.obsator.booster.SolteZoStatus;

public abstract class BoosterStatus {
  public BoosterStatus() {
  }

  /**
   * Joins the identity hash with the short label, for example "hash: 12345_Idle", so two objects
   * in the same state can be told apart in logs.
   */
  public final String logKey() {
    return "hash: " + this.hashCode() + "_" + this.toReport();
  }

  /**
   * Dispatches on the concrete subclass; a Failure adds its nested failure's own short report
   * after "fail_", and any other subclass ends in an exception.
   */
  public final String toReport() {
    if (this instanceof SolteZoStatus.Idle) {
      return "Idle";
    } else if (this instanceof SolteZoStatus.Close) {
      return "Close";
    } else if (this instanceof SolteZoStatus.Connecting) {
      return "Connecting";
    } else if (this instanceof SolteZoStatus.Prepare) {
      return "Prepare";
    } else if (this instanceof SolteZoStatus.Failure) {
      return "fail_" + ((SolteZoStatus.Failure) this).getFailure().toReport();
    } else {
      throw new androidx.emoji2.text.flatbuffer.a_2();
    }
  }

  /**
   * Same dispatch as toReport, but appends each state's fields, such as close reason, delay,
   * increment, loss rate or progress, and a failure's detailed string.
   */
  public final String string() {
    if (this instanceof SolteZoStatus.Idle) {
      return "Idle";
    } else if (this instanceof SolteZoStatus.Close) {
      return "Close(reason: " + ((SolteZoStatus.Close) this).getCloseReason() + ")";
    } else if (this instanceof SolteZoStatus.Connecting) {
      SolteZoStatus.Connecting connecting = (SolteZoStatus.Connecting) this;
      return "Connecting(delayTime: " + connecting.getDelayTime() + ", increment: " + connecting.getIncrement() + ", lost: " + connecting.getLoseRate() + ")";
    } else if (this instanceof SolteZoStatus.Prepare) {
      return "Prepare(progress: " + ((SolteZoStatus.Prepare) this).getProgress() + ")";
    } else if (this instanceof SolteZoStatus.Failure) {
      return "fail, detail: " + ((SolteZoStatus.Failure) this).getFailure().string();
    } else {
      throw new androidx.emoji2.text.flatbuffer.a_2();
    }
  }
}
