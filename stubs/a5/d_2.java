// Stand-in for a text library's segment finder under its minified name (not served): the previous/next
// segment start (j, f) and end (k, d) from an offset, -1 when there is none.
package a5;

public interface d_2 {
    int d(int offset);

    int f(int offset);

    int j(int offset);

    int k(int offset);
}
