/*
 * Holds a shared default SwitchConfig and a list test that asks whether any element satisfies a
 * predicate.
 */
package app.switcher;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class StringPredicates {
    public static final SwitchConfig defaultConfig = new SwitchConfig();

    /**
     * Stops at the first element for which the predicate returns true; an empty list gives false.
     */
    public static final boolean matches(List<String> list, Function1<String, Boolean> function1) {
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            if (((Boolean) function1.invoke(it.next())).booleanValue()) {
                return true;
            }
        }
        return false;
    }
}
