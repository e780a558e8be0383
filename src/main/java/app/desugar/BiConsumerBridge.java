/*
 * BiConsumer that forwards both accepted arguments to DesugarLibShim.touchPair. andThen keeps the
 * interface default: this consumer runs first, then the given one.
 */
package app.desugar;

import com.obsator.booster.desugarcompat.DesugarLibShim;

import java.util.function.BiConsumer;

public final class BiConsumerBridge implements BiConsumer {
    @Override // java.util.function.BiConsumer
    public final void accept(Object t, Object u) {
        DesugarLibShim.touchPair(t, u);
    }

    public BiConsumer andThen(BiConsumer after) {
        return BiConsumer.super.andThen(after);
    }
}
