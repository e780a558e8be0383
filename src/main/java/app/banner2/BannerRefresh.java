package app.banner2;

import androidx.compose.runtime.k;
import androidx.compose.runtime.u;

import app.theme.ThemedContentKt;

import compose.memo.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of ThemedContent (kind 2): holds the call's arguments, with the dark-theme choice
 * already resolved, so the same call runs again on recomposition.
 */
public final class BannerRefresh implements Function2 {
    public final int changed;
    public final int kind;
    public final ComposableLambda content;
    public final boolean darkTheme;

    public BannerRefresh(int changed, int kind, ComposableLambda content, boolean darkTheme) {
        this.changed = changed;
        this.kind = kind;
        this.content = content;
        this.darkTheme = darkTheme;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        ThemedContentKt.ThemedContent(this.darkTheme, this.content, (u) composer, k.J(this.changed | 1));
        return Unit.INSTANCE;
    }
}
