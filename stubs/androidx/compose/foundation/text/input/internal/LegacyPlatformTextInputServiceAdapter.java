// Stand-in for Jetpack Compose foundation's LegacyPlatformTextInputServiceAdapter (not served): the
// text input service of a core text field; a is the node it serves while attached (null otherwise).
package androidx.compose.foundation.text.input.internal;

public abstract class LegacyPlatformTextInputServiceAdapter {
    public LegacyPlatformTextInputNode a;

    /** The text field node the adapter serves: its state, selection manager and view configuration. */
    public interface LegacyPlatformTextInputNode {
        LegacyTextFieldState getLegacyTextFieldState();

        Object getTextFieldSelectionManager();

        Object getViewConfiguration();
    }
}
