// Stand-in: Kotlin's four-argument function type (kotlin.jvm.functions.Function4) under the minified
// name mc0.r that the code's composable lambdas implement, its invoke named b as they override it.
package mc0

interface r {
    fun b(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
}
