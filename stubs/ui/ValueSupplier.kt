// Stand-in for Google Play services measurement's flag accessor (not served): a flag's value.
package ui

interface ValueSupplier {
    fun get(): Any
}
