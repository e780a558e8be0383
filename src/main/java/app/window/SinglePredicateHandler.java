/*
 * Wraps a one-argument Kotlin function as the evaluate step of a predicate proxy. The base handler
 * has already cast the argument to valueClass, and the function's Boolean result is unboxed, so a
 * null result would throw.
 */
package app.window;

import kotlin.jvm.functions.Function1;

public final class SinglePredicateHandler extends PredicateProxyHandler {
    public final Function1 predicate;

    public SinglePredicateHandler(kotlin.reflect.KClass valueClass, Function1 predicate) {
        super(valueClass);
        this.predicate = predicate;
    }

    @Override
    public final boolean evaluate(Object proxy, Object value) {
        return ((Boolean) this.predicate.invoke(value)).booleanValue();
    }

    public final int hashCode() {
        return this.predicate.hashCode();
    }

    public final String toString() {
        return this.predicate.toString();
    }
}
