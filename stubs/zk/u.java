// Stand-in for a Play services ads internal task under its minified name (Play ads is not served): the
// update is posted, no ads service takes it here.
package zk;

public class u implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public u(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
