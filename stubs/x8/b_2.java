// Stand-in for Google's media3 player (androidx.media3; not on the build's class path) under the minified
// name x8.b_2: the bandwidth listener the analytics collector registers, b being that collector.
package x8;

public final class b_2 {
    public final l8.e b;

    public b_2(l8.e b) {
        this.b = b;
    }
}
