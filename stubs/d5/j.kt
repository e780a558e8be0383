// Stand-in for Jetpack Compose UI's ImeOptions (not served) under the minified name d5.j.
package d5

open class j
