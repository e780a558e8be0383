package compose.layout;

import kotlin.jvm.functions.Function1;

/** True for an element that needs no composer to use: any modifier but a ComposableModifier. */
public final class ModifierPredicate implements Function1<Object, Boolean> {
    public static final ModifierPredicate INSTANCE = new ModifierPredicate();

    private ModifierPredicate() {
    }

    @Override
    public Boolean invoke(Object element) {
        return !(element instanceof ComposableModifier);
    }
}
