/*
 * Runs one of three payment-store paths picked by variant. Value 0 runs a PaymentStoreTask holding
 * scope through coroutineScope, 1 passes scope and a PaymentStoreTask built without it to q1_2.e,
 * and any other value wraps the store in callbacks and adapters before calling q1_2.e.
 */
package app.continuation

import app.dispatch3.AdRequestBuilder
import app.language.LanguageSelectionCallback
import app.ui.compose.ProviderFactory
import com.obsator.swtich.UiLambda
import kotlinx.coroutines.CoroutineScope
import app.splash2.q1_2
import kotlinx.coroutines.coroutineScope

class PaymentSyncCoroutine(
    private val scope: h4.v,
    private val store: PaymentStore,
    private val variant: Int,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        when (variant) {
            0 -> coroutineScope(PaymentStoreTask(store, scope, 8))
            1 -> q1_2.e(scope, PaymentStoreTask(store, null, 0))
            else -> {
                // The two PaymentStoreCallback instances differ only by their second argument: the
                // first is wrapped by LanguageSelectionCallback and the second is passed straight
                // to z1.a0.
                val action = PaymentStoreAction(store, 0)
                val firstCallback = PaymentStoreCallback(store, 0)
                val secondCallback = PaymentStoreCallback(store, 1)
                val storeFunction = androidx.compose.runtime.v(store, 19)
                val uiLambda = UiLambda(action, 11)
                val languageCallback = LanguageSelectionCallback(firstCallback, 14)
                val provider = ProviderFactory(24)
                val defaultValue = z1.c0.a
                val ref = kotlin.jvm.internal.Ref.LongRef()
                q1_2.e(
                    scope,
                    z1.a0(provider, ref, null, uiLambda, storeFunction, secondCallback, languageCallback, null)
                )
            }
        }
    }
}
