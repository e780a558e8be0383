// Stand-in for a media library's position under its minified name (not served): a position in microseconds.
package ij;

public class g {
    public final long a;

    public g(long a) {
        this.a = a;
    }
}
