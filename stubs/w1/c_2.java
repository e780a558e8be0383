// Stand-in: Jetpack Compose UI's Rect under the minified name w1.c_2 (not served): left a, top b,
// right c, bottom d.
package w1;

public final class c_2 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public c_2(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
