// Stand-in for Jetpack Compose foundation's AndroidLegacyPlatformTextInputServiceAdapter (not served):
// the Android text input service adapter of a core text field.
package androidx.compose.foundation.text.input.internal;

public class AndroidLegacyPlatformTextInputServiceAdapter extends LegacyPlatformTextInputServiceAdapter {
}
