package fold;

import androidx.compose.runtime.u;

import compose.layout.BiasAlignments;
import compose.layout.ComposedModifier;
import compose.layout.EmptyModifier;
import compose.layout.Modifier2;

import kotlin.jvm.functions.Function2;

/**
 * The fold that BiasAlignments.resolveComposed runs over a modifier (mode 1): each element is added
 * to the result; a ComposedModifier is replaced by what its factory builds with the composer, itself
 * resolved the same way.
 */
public final class ComposerFold implements Function2<Object, Object, Object> {
    public final u composer;
    public final int mode;

    public ComposerFold(u composer, int mode) {
        this.composer = composer;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        Modifier2 next = (Modifier2) element;
        if (element instanceof ComposedModifier) {
            Modifier2 built = (Modifier2) ((ComposedModifier) element).factory.invoke(EmptyModifier.EmptyInstance, composer, 0);
            next = BiasAlignments.resolveComposed(composer, built);
        }
        return ((Modifier2) accumulated).then(next);
    }
}
