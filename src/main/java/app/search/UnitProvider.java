/*
 * Stateless Function0 whose invoke always returns Unit, shared through INSTANCE.
 */
package app.search;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitProvider implements Function0 {
    public static final UnitProvider INSTANCE = new UnitProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
