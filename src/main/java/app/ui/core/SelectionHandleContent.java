/*
 * Composable content lambda that passes its captured offset provider, modifier and offset,
 * together with the composer, to HandleComposables.handle. The trailing constructor int is not
 * stored. The changed argument is read but not used, and j_2.D(1) is passed in its place.
 */
package app.ui.core;

import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SelectionHandleContent implements kotlin.jvm.functions.Function2 {
    public final OffsetProvider offsetProvider;
    public final long offset;
    public final Modifier modifier;

    public SelectionHandleContent(
            OffsetProvider offsetProvider,
            Modifier modifier,
            long offset,
            int ignoredForOverloadDisambiguation
    ) {
        this.offsetProvider = offsetProvider;
        this.modifier = modifier;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        HandleComposables.handle(this.offsetProvider, this.modifier, this.offset, composer, androidx.compose.runtime.j_2.D(1));
        return kotlin.Unit.INSTANCE;
    }
}
