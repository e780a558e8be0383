// Stand-in for the media library's Consumer under its minified name (media3 is not served): takes one value.
package ah;

public interface d_2 {
    void accept(Object value);
}
