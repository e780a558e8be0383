/*
 * A single-link modifier that carries a Function3 factory. any tests the predicate on this object
 * alone, and foldIn applies the operation once to it. then joins it to another modifier through
 * BuilderAppender.combine.
 */
package compose.layout;

import util.BuilderAppender;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class ComposedModifier implements ComposableModifier
{
    public final Function3 factory;

    public ComposedModifier(Function3 factory) {
        this.factory = factory;
    }

    @Override
    public Modifier2 then(Modifier2 modifier_) {
        return BuilderAppender.combine(this, modifier_);
    }

    @Override
    public boolean any(Function1 predicate) {
        return (boolean)predicate.invoke(this);
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }
}
