package compose.layout;

import functions.BoostListener;
import functions.ResultCallback;

public interface Modifier2
{
    Modifier2 then(Modifier2 modifier_);

    boolean any(ResultCallback predicate);

    /**
     * Passes the accumulator through each element in order, starting from initial.
     */
    Object foldIn(Object initial, BoostListener operation);
}
