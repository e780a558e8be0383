/*
 * Lets the tools list be drawn again from any composer. It keeps the items, enabled flag, action
 * and callback that ToolsScreens.toolsList needs, plus its flags.
 */
package app.tools;

import java.util.List;

import androidx.compose.runtime.k;
import androidx.compose.runtime.u;

import app.monitor5.UiHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Re-invokes ToolsScreens.toolsList with the captured arguments. The second argument must be an Integer; it is
 * unboxed but otherwise unused.
 */
public final class ListContentComposable implements Function2 {
    public final List items;
    public final boolean enabled;
    public final Function0 action;
    public final Function1 callback;
    public final int flags;

    public ListContentComposable(List items, boolean enabled, Function0 action, Function1 callback, int flags) {
        this.items = items;
        this.enabled = enabled;
        this.action = action;
        this.callback = callback;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a u throws ClassCastException.
        u composer = (u) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of flags before k.J, so 4 becomes 5. Unlike ComposeWrapper, no
        // separate default flags are passed.
        int changed = k.J(this.flags | 1);
        ToolsScreens.toolsList(this.items, this.enabled, this.action, this.callback, composer, changed);
        return Unit.INSTANCE;
    }
}
