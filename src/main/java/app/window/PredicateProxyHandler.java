/*
 * Base InvocationHandler for dynamic proxies whose interface has a boolean test method taking one
 * argument. invoke dispatches on method name, return type and argument count. test goes to the
 * subclass's evaluate, equals compares proxy identity, and hashCode and toString go to the
 * handler's own methods. Any other call throws UnsupportedOperationException.
 */
package app.window;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClasses;

public abstract class PredicateProxyHandler implements InvocationHandler {
    public final kotlin.reflect.KClass valueClass;

    public PredicateProxyHandler(kotlin.reflect.KClass valueClass) {
        this.valueClass = valueClass;
    }

    public abstract boolean evaluate(Object obj, Object obj2);

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        Intrinsics.checkNotNullParameter(proxy, "obj");
        Intrinsics.checkNotNullParameter(method, "method");
        // Name and signature must both match, so a test overload with another return type or arity
        // falls through to the exception.
        if (Intrinsics.areEqual(method.getName(), "test") && method.getReturnType().equals(Boolean.TYPE) && args != null && args.length == 1) {
            Object arg = args[0];
            // The argument is checked against valueClass through KClasses.cast before evaluate sees it.
            KClasses.cast(this.valueClass, arg);
            return evaluate(proxy, arg);
        } else if (Intrinsics.areEqual(method.getName(), "equals") && method.getReturnType().equals(Boolean.TYPE) && args != null && args.length == 1) {
            Object obj = args[0];
            // A null argument to equals throws here rather than returning false.
            Intrinsics.checkNotNull(obj);
            // Equality is reference identity with the proxy object, not with this handler.
            return proxy == obj;
        } else if (Intrinsics.areEqual(method.getName(), "hashCode") && method.getReturnType().equals(Integer.TYPE) && args == null) {
            return Integer.valueOf(hashCode());
        } else {
            if (Intrinsics.areEqual(method.getName(), "toString") && method.getReturnType().equals(String.class) && args == null) {
                return toString();
            }
            throw new UnsupportedOperationException("Unexpected method call object:" + proxy + ", method: " + method + ", args: " + args);
        }
    }
}
