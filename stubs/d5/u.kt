// Stand-in for Jetpack Compose UI's TextInputService (not served) under the minified name d5.u.
package d5

open class u
