/*
 * Immutable entry of EventTracker's code table. It holds a phase name, the start code that keys
 * its group's attempt, and whether this code is marked as the group's opening code. Equality
 * covers all three fields, and a null phase makes equals and hashCode throw.
 */
package app.booster.metrics;


public final class Step {
   public final boolean entering;
   public final String phase;
   public final int start;

   /** Whether this code opens a new attempt of its group (the name the SDK core reads). */
   public boolean isStart() {
      return entering;
   }

   /** The group's start code, the key of its attempt. */
   public int getKey() {
      return start;
   }

   public Step(String phase, int start, boolean entering) {
      this.phase = phase;
      this.start = start;
      this.entering = entering;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else if(other instanceof Step) {
         Step that = (Step)other;
         if(this.phase.equals(that.phase) && this.start == that.start && this.entering == that.entering) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   /**
    * The values 1231 and 1237 are what Boolean.hashCode returns for true and false. They are mixed
    * in after phase and start with multiplier 31.
    */
   public int hashCode() {
      int phaseHash = this.phase.hashCode();
      int startValue = this.start;
      int enteringHash;
      if(this.entering) {
         enteringHash = 1231;
      } else {
         enteringHash = 1237;
      }

      return (phaseHash * 31 + startValue) * 31 + enteringHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Step(phase=");
      builder.append(this.phase);
      builder.append(", start=");
      builder.append(this.start);
      builder.append(", entering=");
      return text.BuilderUtil.appendAndClose(builder, this.entering, ')');
   }
}
