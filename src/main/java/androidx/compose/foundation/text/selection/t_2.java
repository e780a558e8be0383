package androidx.compose.foundation.text.selection;

import android.content.Context;

public final class t_2 implements kotlin.jvm.functions.Function4 {

    @Override
    public final Object invoke(Object coroutineContext, Object context, Object state, Object options) {
        // The four arguments must come in this order; each is cast to its parameter type.
        return new PlatformSelectionBehaviorsImpl((jo.i_2) coroutineContext, (Context) context, (w_2) state, (e3.b) options);
    }
}
