// Stand-in: a Kotlin one-argument function type (kotlin.jvm.functions.Function1) under the minified
// name uo.c_2 that the tools game card's composables (app.grid.GameCardComponents) take it by.
package uo;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1<Object, Object> {
}
