// Stand-in: a Kotlin three-argument function type (kotlin.jvm.functions.Function3) under the minified
// name uo.f that composed modifier factories implement.
package uo;

import kotlin.jvm.functions.Function3;

public interface f extends Function3<Object, Object, Object, Object> {
}
