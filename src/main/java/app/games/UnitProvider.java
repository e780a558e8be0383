package app.games;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UnitProvider implements Function0 {

    /**
     * A shared no-op Function0; invoke always returns Unit.INSTANCE.
     */
    public static final UnitProvider INSTANCE = new UnitProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
