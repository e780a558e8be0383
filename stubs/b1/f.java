// Stand-in: Jetpack Compose runtime's MutableVector (items b, size d; l removes at an index and
// returns the item) under the minified name b1.f (Compose is not served).
package b1;

public final class f {
    public Object[] b;
    public int d;

    public f(Object[] b) {
        this.b = b;
    }

    public Object l(int index) {
        Object item = b[index];
        System.arraycopy(b, index + 1, b, index, d - index - 1);
        d--;
        b[d] = null;
        return item;
    }
}
