// Stand-in: Compose foundation's drag detection defaults under the minified name z1.c0 (Compose is not
// served): a is the default over-slop offset (zero, packed).
package z1;

public final class c0 {
    public static final long a = 0L;

    private c0() {
    }
}
