// Stand-in for Jetpack Compose foundation's TextLayoutResultProxy (not served) under the name the
// program's cursor code gives it (app.ui.core): value is the text layout, c its cursor rectangle at
// an offset.
package app.ui.core;

public final class LayoutResultProxy {
    public final Layout value;

    public LayoutResultProxy(Layout value) {
        this.value = value;
    }

    /** A text layout: c(offset) = getCursorRect(offset). */
    public interface Layout {
        w1.c_2 c(int offset);
    }
}
