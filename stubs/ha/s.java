// Stand-in for the media player library's TS section payload reader under its minified name (media3 is not
// served): called members only.
package ha;

public interface s {
    void a(g8.l data);
}
