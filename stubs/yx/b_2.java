// Stand-in for the media player library's PMT reader under its minified name (media3 is not served).
package yx;

public class b_2 {
    public final ha.u extractor;
    public final int pid;

    public b_2(ha.u extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
