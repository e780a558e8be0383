// Stand-in for a collections library's function type (Guava's Function, not served): maps one value to another.
package mapping

interface Mapper {
    fun apply(p1: Any?): Any?
}
