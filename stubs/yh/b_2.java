// Stand-in for Play services' object wrapper under its minified name (Play services dynamic is not served here).
package yh;

public class b_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }
}
