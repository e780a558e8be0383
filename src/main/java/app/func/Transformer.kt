package app.func

/** Maps one value to another (the player's audio session id step, say). */
fun interface Transformer {
    fun apply(argument: Any?): Any
}
