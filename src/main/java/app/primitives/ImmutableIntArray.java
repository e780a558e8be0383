/*
 * Serializable wrapper over an int array; equality, hashing and printing cover its first length
 * elements. The constructor stores the array as given, so later writes by the caller show through.
 * readResolve maps any deserialized empty instance to the shared EMPTY.
 */
package app.primitives;

import java.io.Serializable;
import java.util.Arrays;

import app.common.LazyFactory;

public final class ImmutableIntArray implements Serializable {
   public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);
   public final int length;
   public final int[] ints;

   public ImmutableIntArray(int[] values) {
      this.ints = values;
      this.length = values.length;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(other instanceof ImmutableIntArray) {
         ImmutableIntArray that = (ImmutableIntArray)other;
         int otherLength = that.length;
         if(this.length != otherLength) {
            return false;
         } else {
            for(int index = 0; index < this.length; ++index) {
               LazyFactory.checkElementIndex(index, this.length);
               int value = this.ints[index];
               LazyFactory.checkElementIndex(index, otherLength);
               if(value != that.ints[index]) {
                  return false;
               }
            }

            return true;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      int hash = 1;

      // Uses the same accumulation as Arrays.hashCode, since the hash * 0 term adds nothing. For
      // [1, 2] the hash goes 1, then 32, then 994.
      for(int index = 0; index < this.length; hash = hash * 31 + this.ints[index] + hash * 0, ++index) {
         ;
      }

      return hash;
   }

   /**
    * Keeps EMPTY the only empty instance after deserialization, so identity checks against it
    * still hold.
    */
   public Object readResolve() {
      Object resolved;
      if(this.length == 0) {
         resolved = EMPTY;
      } else {
         resolved = this;
      }

      return resolved;
   }

   public String toString() {
      if(this.length == 0) {
         return "[]";
      } else {
         // Reserves about five characters per element.
         StringBuilder builder = new StringBuilder(this.length * 5);
         builder.append('[');
         int[] values = this.ints;
         builder.append(values[0]);

         for(int index = 1; index < this.length; ++index) {
            builder.append(", ");
            builder.append(values[index]);
         }

         builder.append(']');
         return builder.toString();
      }
   }

   public Object writeReplace() {
      int[] values = this.ints;
      Object replacement;
      // When the backing array is longer than length, copies only the first length elements, so
      // the serialized form carries no unused tail.
      if(this.length < values.length) {
         int count = this.length;
         replacement = new ImmutableIntArray(Arrays.copyOfRange(values, 0, count));
      } else {
         replacement = this;
      }

      return replacement;
   }
}
