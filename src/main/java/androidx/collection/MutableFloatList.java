package androidx.collection;

import java.util.Arrays;

/** A growable list of floats: a adds, b reads by index (an index past the end throws). */
public final class MutableFloatList {
    private float[] content;
    private int size;

    public MutableFloatList(int initialCapacity) {
        content = new float[Math.max(initialCapacity, 0)];
    }

    public boolean a(float value) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(4, size * 2));
        }
        content[size++] = value;
        return true;
    }

    public float b(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return content[index];
    }

    public int getSize() {
        return size;
    }

    /** The value at index (b under its readable name). */
    public float get(int index) {
        return b(index);
    }

    /** The values separated by ", ". */
    public String joinToString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(content[i]);
        }
        return text.toString();
    }
}
