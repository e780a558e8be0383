// Stand-in for Compose foundation's gestures.Orientation (Compose is not served), under the name the
// code uses: the axis a lazy layout scrolls along.
package gestures;

public enum ScrollOrientation {
    Vertical,
    Horizontal
}
