package app.media

// Function reference to System.currentTimeMillis
class CurrentTimeFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {
    /**
     * The long result is boxed to Any to match Function0.
     */
    override fun invoke(): Any = System.currentTimeMillis()

    companion object {
        // Shared instance. The signature string describes the no-argument method that returns a
        // long.
        @JvmField
        val INSTANCE = CurrentTimeFunction(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
    }
}
