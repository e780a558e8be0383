// Stand-in for androidx.collection's MutableObjectList (collection 1.4; the served collection is
// 1.1): a growable list; a adds, remove drops the first equal element. The constructor's argument
// is Kotlin's default-argument marker (the default capacity).
package androidx.collection;

import java.util.ArrayList;

public final class MutableObjectList<E> {
    private final ArrayList<E> items = new ArrayList<>();

    public MutableObjectList(Object defaultsMarker) {
    }

    public boolean a(E element) {
        return items.add(element);
    }

    public boolean remove(E element) {
        return items.remove(element);
    }
}
