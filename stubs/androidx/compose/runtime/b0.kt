// Stand-in for Jetpack Compose runtime's CompositionImpl (Compose is not served) under the minified
// name b0: A records that a state object the composition read was changed (recordModificationsOf);
// the stand-in composition keeps no scopes that read state, so nothing is invalidated.
package androidx.compose.runtime

class b0 {
    fun A(value: Any?) {}
}
