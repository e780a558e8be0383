// Stand-in: RxJava's Function and BiFunction under the minified names the code implements and calls
// (the served RxJava 2 has them only under their own names).
package wa0

interface MapFunction {
    fun apply(value: Any?): Any?
}

interface PairFunction {
    fun apply(first: Any?, second: Any?): Any?
}
