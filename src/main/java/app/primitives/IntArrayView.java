/*
 * Fixed-size List view over positions from (inclusive) to to (exclusive) of a shared int array.
 * get and set go straight to the array, so a write shows in the array and in every view over it.
 * Searches scan only this range and convert hits back to view-relative indexes. subList returns a
 * narrower view over the same array. add and remove are left to AbstractList, which throws
 * UnsupportedOperationException.
 */
package app.primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import app.common.LazyFactory;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
   private static final long serialVersionUID = 0L;
   public final int[] ints;
   public final int from;
   public final int to;

   /**
    * The arguments come in the order from, to, array. The caller must ensure 0 <= from <= to <=
    * ints.length, because nothing here checks it.
    */
   public IntArrayView(int from, int to, int[] ints) {
      this.ints = ints;
      this.from = from;
      this.to = to;
   }

   public boolean contains(Object target) {
      boolean found;
      // Non-Integer targets, null included, are never found.
      if(target instanceof Integer && LazyFactory.indexOf(this.ints, ((Integer)target).intValue(), this.from, this.to) != -1) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof IntArrayView)) {
         // Any other kind of list is compared with AbstractList's element-by-element equality.
         return super.equals(other);
      } else {
         IntArrayView that = (IntArrayView)other;
         int size = this.size();
         if(that.size() != size) {
            return false;
         } else {
            // Each view reads from its own start offset, so views over different arrays or ranges
            // compare by content alone.
            for(int index = 0; index < size; ++index) {
               int start = this.from;
               int value = this.ints[start + index];
               int otherStart = that.from;
               if(value != that.ints[otherStart + index]) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   public Object get(int index) {
      int size = this.size();
      // The index is view-relative: index 0 reads ints[from].
      LazyFactory.checkElementIndex(index, size);
      return Integer.valueOf(this.ints[this.from + index]);
   }

   public int hashCode() {
      int hash = 1;

      for(int index = this.from; index < this.to; ++index) {
         int value = this.ints[index];
         // Gives the same result as List.hashCode for the same elements. A view over [3, 4] hashes
         // 1, then 34, then 1058.
         hash = hash * 31 + value + hash * 0;
      }

      return hash;
   }

   public int indexOf(Object target) {
      int result = -1;
      if(target instanceof Integer) {
         int value = ((Integer)target).intValue();
         // The search returns an absolute array position or -1. Subtracting from turns a hit into
         // a view index: with from 2, a match at position 5 gives 3.
         value = LazyFactory.indexOf(this.ints, value, this.from, this.to);
         if(value >= 0) {
            result = value - this.from;
         }
      }

      return result;
   }

   public boolean isEmpty() {
      return false;
   }

   public int lastIndexOf(Object target) {
      int result = -1;
      if(target instanceof Integer) {
         int value = ((Integer)target).intValue();
         // Scans backwards from to - 1 and stops once the index passes from. The loops exit at the
         // first match and set -1 when nothing matches.
         int index = this.to - 1;

         while(true) {
            while(true) {
               if(index >= this.from) {
                  if(this.ints[index] != value) {
                     --index;
                     continue;
                  }
               } else {
                  index = -1;
               }

               if(index >= 0) {
                  result = index - this.from;
               }

               return result;
            }
         }
      } else {
         return -1;
      }
   }

   public Object set(int index, Object element) {
      // A non-Integer element throws ClassCastException here, and a null one throws
      // NullPointerException at getClass. Either way the array is not written.
      Integer value = (Integer)element;
      int size = this.size();
      LazyFactory.checkElementIndex(index, size);
      int start = this.from;
      // Converts the view index to an array index: with from 2, set(1, x) writes ints[3].
      index += start;
      int[] values = this.ints;
      int previous = values[index];
      value.getClass();
      values[index] = value.intValue();
      return Integer.valueOf(previous);
   }

   public int size() {
      return this.to - this.from;
   }

   public List subList(int fromIndex, int toIndex) {
      int size = this.size();
      LazyFactory.checkPositionIndexes(fromIndex, toIndex, size);
      List result;
      // An empty range returns Collections.emptyList rather than a view, so subList never builds a
      // view whose from equals its to.
      if(fromIndex == toIndex) {
         result = Collections.emptyList();
      } else {
         size = this.from;
         // Both bounds are shifted by from: on a view starting at 2, subList(1, 3) covers ints[3]
         // and ints[4].
         result = new IntArrayView(size + fromIndex, size + toIndex, this.ints);
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder(this.size() * 5);
      builder.append('[');
      int[] values = this.ints;
      int index = this.from;
      int value = values[index];

      StringBuilder current;
      // Each pass appends a separator and reads the next element, and the loop update appends that
      // element. The loop ends once index + 1 reaches to.
      for(current = builder.append(value); index + 1 < this.to; current.append(value)) {
         current = builder.append(", ");
         value = this.ints[index + 1];
         ++index;
      }

      current = builder.append(']');
      return current.toString();
   }
}
