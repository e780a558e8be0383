/*
 * Matches a string against a list of names. Depending on which constructor built it, it checks
 * either equality with the first two entries or a prefix against every entry.
 */
package app.monitor;

public final class NameFilter extends BaseFilter {
   public final String[] filters;
   // 0: equality against the first two entries, otherwise prefix match
   public final int mode;

   @Override
   public final boolean matches(String text) {
      switch (mode) {
         case 0:
            // Only indices 0 and 1 are checked, so this mode needs at least two entries, and any
            // further entries are ignored.
            for (int i = 0; i < 2; ++i) {
               if (checks.NullChecks.areEqual(text, this.filters[i])) {
                  return true;
               }
            }

            return false;
         default:
            // For filters {"a.", "b."}, "a.x" matches, while "c.a." does not; text must be
            // non-null here.
            for (String prefix : this.filters) {
               if (text.startsWith(prefix)) {
                  return true;
               }
            }

            return false;
      }
   }

   public NameFilter(String[] filters) {
      super(2);
      mode = 0;
      this.filters = filters;
   }

   public NameFilter(int size, String[] filters) {
      super(size);
      mode = 1;
      this.filters = filters;
   }
}
