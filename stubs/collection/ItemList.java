// Stand-in for androidx.collection's MutableObjectList (collection 1.4; the served collection 1.1
// has none) under the name the context-menu code gives it (collection.ItemList): a growable array
// with its size; cache holds its List view (app.util.Cache) once asked for.
package collection;

import java.util.Arrays;

public final class ItemList {
    public Object[] elements = new Object[16];
    public int size;
    public app.util.Cache cache;

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean add(Object element) {
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, size * 2);
        }
        elements[size++] = element;
        return true;
    }

    public void add(int index, Object element) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + size);
        }
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, size * 2);
        }
        System.arraycopy(elements, index, elements, index + 1, size - index);
        elements[index] = element;
        size++;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return elements[index];
    }

    public Object set(int index, Object element) {
        Object old = get(index);
        elements[index] = element;
        return old;
    }

    public Object removeAt(int index) {
        Object old = get(index);
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        elements[--size] = null;
        return old;
    }
}
