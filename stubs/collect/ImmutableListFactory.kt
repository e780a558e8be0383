// Stand-in: Guava's ImmutableList.of under the name collect.ImmutableListFactory that the code calls
// (Guava's copy inside the ad SDK; not served under this name): an unmodifiable one-item list.
package collect

object ImmutableListFactory {
    @JvmStatic
    fun <T> of(element: T): List<T> = java.util.Collections.singletonList(element)
}
