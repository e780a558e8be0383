// Stand-in for the media player library's TS section reader under its minified name (media3 is not served).
package ha;

public class t {
    public final Object reader;

    public t(Object reader) {
        this.reader = reader;
    }
}
