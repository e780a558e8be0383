// Stand-in for Jetpack Compose UI's traversal key (not served): what a traversal is run for.
package app.traversal

class TraversalTarget(@JvmField val key: Any?)
