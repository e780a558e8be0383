/*
 * Builds a v2.r from its four arguments, casting each one in order to the expected type, and does
 * nothing else.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

public final class t_2 implements kotlin.jvm.functions.Function4 {

    @Override
    public final Object invoke(Object coroutineContext, Object context, Object state, Object options) {
        return new v2.r((kotlin.coroutines.CoroutineContext) coroutineContext, (Context) context, (v2.t) state, (app.locale.c_2) options);
    }
}
