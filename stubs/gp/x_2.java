// Stand-in name: kotlinx.coroutines' launch (with its defaults mask: bit 1 default context, bit 2
// default start) under the minified name gp.x_2.u; hands on to the served launch.
package gp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class x_2 {
    private x_2() {
    }

    public static Job u(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2 block, int mask) {
        return hf0.CoroutineBuilders.launch(scope, context, start,
                (Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?>) block, mask);
    }
}
