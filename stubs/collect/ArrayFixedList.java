// Stand-in for Guava's array-backed ImmutableList (Guava is not served): a fixed list over a copy
// of the given elements; EMPTY is the list with none.
package collect;

public final class ArrayFixedList<E> extends FixedList<E> {
    public static final ArrayFixedList EMPTY = new ArrayFixedList<>();

    private final Object[] elements;

    @SafeVarargs
    public ArrayFixedList(E... elements) {
        this.elements = elements.clone();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
