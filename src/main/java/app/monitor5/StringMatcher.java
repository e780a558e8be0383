/*
 * Tests a string against stored patterns. The constructor used picks the mode: the one-argument
 * form compares for equality with the first two patterns, and the two-argument form checks whether
 * the string starts with any pattern.
 */
package app.monitor5;

import util.Equality;

public final class StringMatcher extends androidx.room.r {
   public final String[] patterns;
   public final int mode;

   public StringMatcher(String[] patterns) {
      // Fixes the code passed to the superclass at 2 and selects equality mode.
      super(2, 6);
      this.mode = 0;
      this.patterns = patterns;
   }

   public StringMatcher(int code, String[] patterns) {
      super(code, 6);
      this.mode = 1;
      this.patterns = patterns;
   }

   @Override
   public final boolean a(String value) {
      switch (this.mode) {
         case 0:
            // exact match against the first two patterns
            for (int index = 0; index < 2; ++index) {
               if (Equality.areEqual(this.patterns[index], value)) {
                  return true;
               }
            }

            return false;
         default:
            String[] prefixes = this.patterns;
            int count = prefixes.length;

            boolean matched;
            for (int index = 0; index < count; ++index) {
               // Returns on the first prefix hit. For example, prefixes {"ab","x"} with "abc"
               // match at index 0. An empty prefix matches every string.
               if (value.startsWith(prefixes[index])) {
                  matched = true;
                  return matched;
               }
            }

            matched = false;
            return matched;
      }
   }
}
