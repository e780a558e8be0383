// Stand-in for Jetpack Compose runtime's ComposableLambdaImpl under the name the code gives it
// (composable.TrackedLambda): a composable content lambda with its key; invoking it runs the block.
// Compose is not served.
package composable

class TrackedLambda(key: Int, tracked: Boolean, val block: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?) -> Any?).invoke(composer, changed)
}
