// Stand-in name: Kotlin's KClass (kotlin.reflect) under the name jvm.KClass that the tools page's view
// model lookup passes to the provider (the class is all it needs).
package jvm

class KClass(@JvmField val jClass: Class<*>)
