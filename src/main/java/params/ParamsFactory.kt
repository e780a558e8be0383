package params

/** Extra headers of a client-channel request. */
object ParamsFactory {
    /** A request's own extra headers, empty: the channel config adds the common ones when it is sent. */
    fun create(caller: Any?): LinkedHashMap<String, String> = LinkedHashMap()
}
