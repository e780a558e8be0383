package membership

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A switch's membership recheck (kind 27): the repository's results while the switch is still
 * wanted and visible, else none.
 */
class MembershipRecheck(
    private val condition: switcher.SwitchCondition,
    private val stillVisible: () -> Any?,
    private val repository: vip.MembershipRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> List<*> {
    override suspend fun invoke(scope: CoroutineScope): List<*> =
        if (condition.invoke() && stillVisible.invoke() == true) repository.recheck() else emptyList<Any?>()
}
