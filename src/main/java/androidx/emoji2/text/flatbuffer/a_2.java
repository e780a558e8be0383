package androidx.emoji2.text.flatbuffer;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown where a when over a closed set of cases meets a value outside it (the program's short name
 * for Kotlin's NoWhenBranchMatchedException).
 */
public final class a_2 extends NoWhenBranchMatchedException {
    public a_2() {
        super();
    }
}
