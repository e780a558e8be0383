package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Throws for a late-initialized property that is read before it is set.
 */
public final class LateinitChecks {
    private LateinitChecks() {
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
