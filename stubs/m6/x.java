// Stand-in for a window-insets listener under its minified name (outside library, not served): called
// members only.
package m6;

public interface x {
    androidx.core.view.WindowInsetsCompat l(android.view.View view, androidx.core.view.WindowInsetsCompat insets);
}
