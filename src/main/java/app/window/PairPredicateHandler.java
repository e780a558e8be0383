/*
 * Turns a two-argument Kotlin function into a proxy predicate over android.util.Pair. The
 * inherited invoke first casts the argument to Pair. evaluate then casts each half to its expected
 * class and passes both halves to the function, whose Boolean result is unboxed.
 */
package app.window;

import android.util.Pair;

import kotlin.reflect.KClasses;
import vo.Reflection;

public final class PairPredicateHandler extends PredicateProxyHandler {
    public final kotlin.reflect.KClass firstValueClass;
    public final kotlin.reflect.KClass secondValueClass;
    public final kotlin.jvm.functions.Function2 predicate;

    public PairPredicateHandler(kotlin.reflect.KClass firstValueClass, kotlin.reflect.KClass secondValueClass, kotlin.jvm.functions.Function2 predicate) {
        super(Reflection.a(Pair.class));
        this.firstValueClass = firstValueClass;
        this.secondValueClass = secondValueClass;
        this.predicate = predicate;
    }

    @Override
    public final boolean evaluate(Object proxy, Object value) {
        Pair pair = (Pair) value;
        Object first = pair.first;
        // KClasses.cast throws if a half is null or of the wrong class, so the predicate never
        // sees such a pair.
        KClasses.cast(this.firstValueClass, first);
        Object second = pair.second;
        KClasses.cast(this.secondValueClass, second);
        return ((Boolean) this.predicate.invoke(first, second)).booleanValue();
    }

    /**
     * The proxy's hashCode and toString calls are routed here, so they reflect the wrapped
     * function rather than this handler.
     */
    public final int hashCode() {
        return this.predicate.hashCode();
    }

    public final String toString() {
        return this.predicate.toString();
    }
}
