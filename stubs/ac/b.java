// Stand-in under the minified name ac.b: a holder of a tagged counter e (j1.a_2).
package ac;

public final class b {
    public final j1.a_2 e;

    public b(j1.a_2 e) {
        this.e = e;
    }
}
