// Stand-in name: Compose foundation's RoundedCornerShape under the minified name j2.d_2 that the
// code's mini-game rows hand their items (beside j2.e, its factory): the stubs' RoundedCornerShape.
package j2

typealias d_2 = androidx.compose.foundation.shape.RoundedCornerShape
