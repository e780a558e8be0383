package b1;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/** A Comparator over a Kotlin (a, b) -> Int function (the upload priority pool's queue order). */
public final class ComparatorWrapper implements Comparator {
    public final Function2 function;
    public final int kind;

    public ComparatorWrapper(Function2 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((Number) this.function.invoke(first, second)).intValue();
    }
}
