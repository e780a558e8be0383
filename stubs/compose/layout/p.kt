// Stand-in name: Compose UI's Modifier under the minified name compose.layout.p that the code casts
// a composed factory's receiver to (the stubs' Modifier); Compose is not served.
package compose.layout

typealias p = androidx.compose.ui.Modifier
