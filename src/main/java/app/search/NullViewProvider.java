/*
 * A no-argument function that does nothing and returns Unit, shared through one static instance.
 */
package app.search;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NullViewProvider implements Function0 {
    public static final NullViewProvider INSTANCE = new NullViewProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
