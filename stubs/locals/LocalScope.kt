// Stand-in for Jetpack Compose runtime's composition-local map as the code reads it
// (locals.LocalScope): the stand-in map androidx.compose.runtime.n1_2 is one. Compose is not served.
package locals

interface LocalScope
