package ui;

import androidx.compose.runtime.Composer;

import app.tools.ToolsScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bodies of the page-level composable lambdas (app.brawl.tagdialog.ConfigHolder): kind 25 is the
 * tools page (ToolsFragment), its view model looked up from the composition's store owner.
 */
public final class ComposableContent implements Function2<Composer, Integer, Unit> {
    public final int kind;

    public ComposableContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Bit pattern 2 in the low bits: nothing changed since the last composition.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (kind == 25) {
            ToolsScreens.toolsScreen(null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
