// Stand-in for Jetpack Compose UI's text-input OffsetMapping (androidx.compose.ui:ui-text is not
// served): maps a cursor offset between the original text and the transformed (displayed) text.
package androidx.compose.ui.text.input;

public interface OffsetMapping {
    int originalToTransformed(int offset);

    int transformedToOriginal(int offset);
}
