package functions;

import kotlin.jvm.functions.Function3;

/**
 * A composable content lambda of one scope argument: invoke(scope, composer, changed flags)
 * (RetryActionBar's caller content, run inside its box).
 */
@SuppressWarnings("rawtypes")
public interface ComposableFunction extends Function3 {
}
