// Stand-in for a window-insets listener under its minified name (outside library, not served): called
// members only.
package m6;

public interface x {
    window.b2_2 l(android.view.View view, window.b2_2 insets);
}
