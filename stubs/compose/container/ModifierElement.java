// Stand-in for Jetpack Compose UI's Modifier.Element (androidx.compose.ui:ui) on the program's own
// modifier type (compose.layout.Modifier2), under the name the program's composables use: one
// element of a modifier chain. Compose is not served; nothing measures or draws the element.
package compose.container;

import compose.layout.CombinedModifier;
import compose.layout.EmptyModifier;
import compose.layout.Modifier2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ModifierElement implements Modifier2 {
    @Override
    public Modifier2 then(Modifier2 other) {
        return other == EmptyModifier.EmptyInstance ? this : new CombinedModifier(this, other);
    }

    @Override
    public boolean any(Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }
}
