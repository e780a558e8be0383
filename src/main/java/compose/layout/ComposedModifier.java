package compose.layout;

import util.BuilderAppender;

import functions.BoostListener;
import functions.ComposableFunction;
import functions.ResultCallback;

public final class ComposedModifier implements ComposableModifier
{
    public final ComposableFunction factory;

    public ComposedModifier(ComposableFunction factory) {
        this.factory = factory;
    }

    @Override
    public Modifier2 then(Modifier2 modifier_) {
        // The combination is left to BuilderAppender.combine, with this modifier first.
        return BuilderAppender.combine(this, modifier_);
    }

    @Override
    public boolean any(ResultCallback predicate) {
        // Holds a single element, so any and foldIn apply the callback to this modifier alone.
        return (boolean)predicate.invoke(this);
    }

    @Override
    public Object foldIn(Object initial, BoostListener operation) {
        return operation.invoke(initial, this);
    }
}
