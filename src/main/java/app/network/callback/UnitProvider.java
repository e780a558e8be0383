/*
 * Zero-argument function with no state that returns Unit on every call; INSTANCE is the shared
 * instance.
 */
package app.network.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitProvider implements Function0 {
    public static final UnitProvider INSTANCE = new UnitProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
