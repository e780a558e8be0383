// Stand-in: Compose foundation's text drag observer under the minified name k2.s0 (Compose is not
// served): c(dragAmount) takes one drag step (a packed Offset).
package k2

open class s0 {
    open fun c(dragAmount: Long) {
    }
}
