// Stand-in: Jetpack Compose runtime's trace frame (one group of a composition's error trace: its
// offset a, its parsed source information b, its group key c) under the minified name p1.c_2.
package p1;

public final class c_2 {
    public final int a;
    public final i6.v0_2 b;
    public final Integer c;

    public c_2(int a, i6.v0_2 b, Integer c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
