// Stand-in: Material's FadeModeResult (com.google.android.material.transition, package-private in
// the served material) under the minified name dd.c_2: start alpha, end alpha, end view on top.
package dd;

public final class c_2 {
    public final int a;
    public final int b;
    public final boolean c;

    public c_2(int startAlpha, int endAlpha, boolean endOnTop) {
        this.a = startAlpha;
        this.b = endAlpha;
        this.c = endOnTop;
    }
}
