// Stand-in: Jetpack Compose's ValueHolder of a composition local under the minified name g3_2 (a reads
// the value against the composition's locals map). Compose is not served.
package androidx.compose.runtime

interface g3_2 {
    fun a(map: n1_2): Any?
}
