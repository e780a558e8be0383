/*
 * Wraps BoosterUtils.checkSDKBoostAdmission as a suspend function value over a session, a string
 * and a callback. invoke forwards its three arguments unchanged and returns that call's result.
 */
package app.vip

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [BoosterUtils.checkSDKBoostAdmission].
 */
public class BoostAdmissionRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    suspend (VIPSession, String, () -> Unit) -> Any? {

    override suspend fun invoke(
        p1: VIPSession,
        p2: String,
        p3: () -> Unit,
    ): Any? {
        return BoosterUtils.checkSDKBoostAdmission(
            p1,
            p2,
            p3,
        )
    }

    public companion object {
        public const val DEFAULT_INDEX: Int = 0

        init {
            // Arity 4 counts the Continuation parameter that the suspend function gains on the
            // JVM, as the descriptor shows. The instance built here is not kept.
            BoostAdmissionRef(
                arity = 4,
                owner = BoosterUtils::class.java,
                name = "checkSDKBoostAdmission",
                signature =
                    "checkSDKBoostAdmission(Lcom/obsator/vip/VIPSession;Ljava/lang/String;Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                flags = 1,
            )
        }
    }
}
