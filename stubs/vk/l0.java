// Stand-in for Guava (com.google.guava; the code calls it by minified names that the served jar does
// not have): vk.l0 is ImmutableList, a list that is filled once and not changed.
package vk;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class l0<E> extends AbstractList<E> {
    private final List<E> items;

    public l0() {
        this.items = new ArrayList<>();
    }

    public l0(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** A list of the collection's items. */
    public static <E> l0<E> p(java.util.Collection<? extends E> items) {
        return new l0<>(items);
    }
}
