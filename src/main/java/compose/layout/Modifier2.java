/*
 * Modifier contract: then chains, any tests a predicate, and foldIn folds from an initial value.
 */
package compose.layout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public interface Modifier2
{
    Modifier2 then(Modifier2 modifier_);

    boolean any(Function1 predicate);

    Object foldIn(Object initial, Function2 operation);
}
