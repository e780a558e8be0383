/*
 * Holds the exception of a failed operation as an implementation of Result, with equality, hashing
 * and text form all derived from that exception.
 */
package result;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Result {
   public final Exception exception;

   public Failure( Exception exception) {
      this.exception = exception;
   }

   @Override
   public final boolean equals( Object other) {
      if (this != other) {
         if (other instanceof Failure) {
            Failure failure = (Failure)other;
            // Two failures are equal when their exceptions compare equal through
            // Intrinsics.areEqual.
            if (Intrinsics.areEqual(this.exception, failure.exception)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Requires a non-null exception, otherwise a NullPointerException is thrown.
      return this.exception.hashCode();
   }

   @Override
   public final String toString() {
      // Gives text such as Error(error=java.io.IOException: closed).
      return "Error(error=" + this.exception + ")";
   }
}
