// Stand-in for Jetpack Compose runtime's IntStack (Compose is not served) under the minified name j0_2:
// c(value) pushes, a(default) peeks the top or gives the default when empty.
package androidx.compose.runtime;

public final class j0_2 {
    private int[] values = new int[10];
    private int size;

    public void c(int value) {
        if (size == values.length) {
            values = java.util.Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public int a(int defaultValue) {
        return size > 0 ? values[size - 1] : defaultValue;
    }
}
