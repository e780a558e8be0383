// Stand-in for Compose foundation's TextSelectionColors under the minified name the app calls
// (see stubs/androidx/compose): the colours of selection handles and the selected text's
// background. b_3 is the default that the selection colours' composition local gives.
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.graphics.GraphicsKt;

public final class x1_2 {
    public static final x1_2 b_3 = new x1_2(GraphicsKt.Color(0xFF4286F4), GraphicsKt.Color(0x664286F4));

    /** LocalTextSelectionColors: the composition local of the selection colours (w1_2), the default colours unless provided. */
    public static final androidx.compose.runtime.ProvidableCompositionLocal<w1_2> a =
            new androidx.compose.runtime.StaticProvidableCompositionLocal<>(() -> new w1_2(b_3.handleColor, b_3.backgroundColor));

    /** Packed colours (androidx.compose.ui.graphics.Color values). */
    public final long handleColor;
    public final long backgroundColor;

    public x1_2(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }
}
