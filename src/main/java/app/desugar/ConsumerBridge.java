/*
 * Consumer that forwards each accepted value to DesugarLibShim.touchSingle. andThen keeps the
 * interface default chaining, calling this consumer before the given one.
 */
package app.desugar;

import com.obsator.booster.desugarcompat.DesugarLibShim;

import java.util.function.Consumer;

public final class ConsumerBridge implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        DesugarLibShim.touchSingle(obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
