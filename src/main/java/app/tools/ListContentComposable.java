package app.tools;

import java.util.List;

import androidx.compose.runtime.k;
import androidx.compose.runtime.u;

import app.monitor5.UiHelpers;

import core.VoidValue;

import functions.Action;
import functions.BoostListener;
import functions.ResultCallback;

/**
 * Re-invokes ItemsList with the captured arguments. The second argument must be an Integer; it is
 * unboxed but otherwise unused.
 */
public final class ListContentComposable implements BoostListener {
    public final List items;
    public final boolean enabled;
    public final Action action;
    public final ResultCallback callback;
    public final int flags;

    public ListContentComposable(List items, boolean enabled, Action action, ResultCallback callback, int flags) {
        this.items = items;
        this.enabled = enabled;
        this.action = action;
        this.callback = callback;
        this.flags = flags;
    }

    @Override // functions.BoostListener
    public final Object invoke(Object obj, Object obj2) {
        u composer = (u) obj;
        ((Integer) obj2).intValue();
        // Always sets the low bit of the captured flags before passing them on.
        int changed = k.J(this.flags | 1);
        UiHelpers.ItemsList(this.items, this.enabled, this.action, this.callback, composer, changed);
        return VoidValue.INSTANCE;
    }
}
