/*
 * Holds the absolute Start and End alignments, plus helpers that append a ComposedModifier to a
 * chain and later fold that chain into resolved modifiers.
 */
package compose.layout;

import androidx.compose.runtime.u;

import fold.ComposerFold;

import kotlin.jvm.functions.Function3;

public abstract class BiasAlignments
{
    public final static BiasAbsoluteAlignment Start = new BiasAbsoluteAlignment(-1.0F);
    public final static BiasAbsoluteAlignment End = new BiasAbsoluteAlignment(1.0F);

    /**
     * Appends a modifier that is built by the given factory during composition.
     */
    public static Modifier2 appendComposed(Modifier2 modifier, Function3 factory) {
        Modifier2 n = modifier.then(new ComposedModifier(factory));
        return n;
    }

    /**
     * Replaces composed modifiers with the modifiers their factories produce.
     */
    public static final Modifier2 resolveComposed(u com, Modifier2 modifier) {
        // When any reports true, the chain is returned as given with no composer calls;
        // EmptyModifier.any reports true for every predicate, so an empty chain comes straight
        // back.
        if (modifier.any(ModifierPredicate.INSTANCE)) {
            return modifier;
        }
        com.X(1219399079);

        ComposerFold fold = new ComposerFold(com, 1);
        Modifier2 composed = (Modifier2) modifier.foldIn(EmptyModifier.EmptyInstance, fold);

        com.p(false);
        return composed;
    }

    public static final Modifier2 resolveComposedWithGroup(u composer, Modifier2 modifier) {
        composer.W(439770924);
        Modifier2 content = resolveComposed(composer, modifier);
        composer.p(false);
        return content;
    }

}
