// Stand-in name: Kotlin's Function (kotlin.Function, what a method reference is) under the name
// jvm.FunctionHandle that the tools page casts its remembered action reference to.
package jvm

interface FunctionHandle
