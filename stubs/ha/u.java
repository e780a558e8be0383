// Stand-in for the media player library's TS extractor under its minified name (media3 is not served): the
// payload readers by PID and the count of programs found.
package ha;

public class u {
    public final android.util.SparseArray<Object> g = new android.util.SparseArray<>();
    public int m;
}
