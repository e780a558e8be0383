package convert

object IntegerToLongMapper : (Any?) -> Any? {
    /** The function's call (a Function1): the colour of [value], as [a] maps it. */
    override fun invoke(value: Any?): Any = a(value)

    fun a(value: Any?): Any {
        // false stands for the default value
        if (value == false) {
            return x1.o_2(x1.o_2.g)
        }
        // Any input other than false is cast to Int, so a null or other type throws here.
        return x1.o_2(f6.b.b(value as Int))
    }
}
