package params

/** Extra headers of a client-channel request. */
object ParamsFactory {
    /** A request's own extra headers, empty: the channel config adds the common ones when it is sent. */
    fun create(caller: Any?): LinkedHashMap<String, String> = LinkedHashMap()

    /** The same extra headers under the name the tools requests ask for them. */
    fun headersFor(caller: Any?): LinkedHashMap<String, String> = create(caller)
}
