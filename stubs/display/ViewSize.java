// Stand-in for Google Mobile Ads internals under their minified names (not served): only the members the code calls; no ad web view is built.
package display;

/** An ad size: width, height (0 = fit) and its kind. */
public class ViewSize {
    public final int width;
    public final int height;
    public final int kind;

    public ViewSize(int width, int height, int kind) {
        this.width = width;
        this.height = height;
        this.kind = kind;
    }
}
