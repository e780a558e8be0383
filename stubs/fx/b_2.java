// Stand-in for a media SDK's playback state holder under its minified name (not served): b sets whether the
// last play succeeded, g marks it finished, d drops the listeners.
package fx;

public class b_2 {
    public boolean succeeded;
    public boolean finished;
    public int f_3;

    public void b(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public void g() {
        finished = true;
    }

    public void d() {
    }
}
