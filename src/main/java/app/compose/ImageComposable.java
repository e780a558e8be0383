/*
 * Function2 that forwards its text, modifier, two booleans and MiniGameRuntime to
 * PlayerComposablesKt.VideoPlayer with flags k.J(1), then returns Unit.
 */
package app.compose;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import compose.layout.Modifier2;

public final class ImageComposable implements Function2 {
    public final boolean enabled;
    public final Modifier2 modifier;
    public final MiniGameRuntime cropMode;
    public final String text;
    public final boolean visible;

    public ImageComposable(String str, Modifier2 modifier2, boolean z, boolean z2, MiniGameRuntime miniGameRuntime, int i) {
        this.text = str;
        this.modifier = modifier2;
        this.enabled = z;
        // Both the fourth VideoPlayer argument and cropMode are caller-chosen here.
        // HistoryComposable fixes them at true and Crop.
        this.visible = z2;
        this.cropMode = miniGameRuntime;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.u uVar = (androidx.compose.runtime.u) obj;
        ((Integer) obj2).getClass();
        PlayerComposablesKt.VideoPlayer(this.text, this.modifier, this.enabled, this.visible, this.cropMode, uVar, androidx.compose.runtime.k.J(1));
        return Unit.INSTANCE;
    }
}
