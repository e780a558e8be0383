package util;

import compose.layout.CombinedModifier;
import compose.layout.EmptyModifier;
import compose.layout.Modifier2;

/** Chains modifiers. */
public final class BuilderAppender {
    private BuilderAppender() {
    }

    /** first then second; the empty modifier adds nothing. */
    public static Modifier2 combine(Modifier2 first, Modifier2 second) {
        if (second == EmptyModifier.EmptyInstance) {
            return first;
        }
        if (first == EmptyModifier.EmptyInstance) {
            return second;
        }
        return new CombinedModifier(first, second);
    }

    /** The three parts joined. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
