package platform;

import android.content.Context;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.ComposeViewKt;

/** The composition locals that an Android compose view provides. */
public final class CompositionLocals {
    /** The view's Context. */
    public static final ProvidableCompositionLocal<Context> LocalContext = ComposeViewKt.LocalContext;

    private CompositionLocals() {
    }
}
