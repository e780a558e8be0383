// Stand-in for Jetpack Compose foundation's LegacyTextFieldState (not served) under the name the
// program's cursor code gives it (app.ui.core.ActivityLeakTracker; not app.monitor's tracker of the
// same name): whether the field has focus and its last text layout (null before the first).
package app.ui.core;

public class ActivityLeakTracker {
    private boolean focused;
    private LayoutResultProxy layoutResult;

    public boolean hasFocus() {
        return focused;
    }

    public LayoutResultProxy getLayoutResult() {
        return layoutResult;
    }
}
