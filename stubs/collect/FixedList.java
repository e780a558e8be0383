// Stand-in for Guava's ImmutableList (Guava is not served), as the subtitle cue code uses it: a
// list that cannot be changed once made.
package collect;

import java.util.AbstractList;

public abstract class FixedList<E> extends AbstractList<E> {
}
