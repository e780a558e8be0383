// Stand-in: Jetpack Compose's LazyLayoutMeasuredItem under the minified name m0, as the lazy grid's
// measured item implements it: a placeable count, b whether it is placed outside the scroll, c whether
// it is vertical, d marks it placed, e its lane span, f its main-axis size with spacing, g(i) the
// parent data of placeable i, h(offset, layoutSize, position) positions it, i(i) the offset of placeable
// i, j the spacing; getIndex and getKey. Compose is not served.
package androidx.compose.foundation.lazy.layout;

public interface m0 {
    int a();

    boolean b();

    boolean c();

    void d();

    int e();

    int f();

    Object g(int index);

    int getIndex();

    Object getKey();

    void h(int offset, int layoutSize, int position);

    long i(int index);

    int j();
}
