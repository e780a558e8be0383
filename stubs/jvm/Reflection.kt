// Stand-in name: Kotlin's Reflection.getOrCreateKotlinClass (kotlin.jvm.internal) under the name
// jvm.Reflection that the tools page's view model lookup calls.
package jvm

object Reflection {
    @JvmStatic
    fun getOrCreateKotlinClass(jClass: Class<*>): KClass = KClass(jClass)
}
