// Stand-in: Jetpack Compose's Placeable under the name the lazy grid code gives it (app.state.value):
// a measured child, its measured size along the cross axis and the parent data its modifiers left.
// Compose is not served: nothing is measured here, so a Placeable only carries what it was made with.
package app.state.value;

public class Placeable {
    public final int size;
    private final Object data;

    /** Measured width and height (b, c), where a layout measured both. */
    public int b;
    public int c;

    public Placeable(int size, Object data) {
        this.size = size;
        this.data = data;
    }

    /** A placeable measured to [width] x [height]; its size along the cross axis is its width. */
    public Placeable(int width, int height, Object data) {
        this(width, data);
        this.b = width;
        this.c = height;
    }

    public Object getData() {
        return this.data;
    }
}
