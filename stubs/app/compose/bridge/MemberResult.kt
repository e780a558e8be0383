// Stand-in for Jetpack Compose UI's UriHandler (Compose is not served) under the name the program's
// composables give it (app.compose.bridge.MemberResult): opens a link, as its Android form does.
package app.compose.bridge

interface MemberResult {
    fun openUri(uri: String)
}
