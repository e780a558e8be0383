package adapters

/**
 * Hands a () -> Unit action to a () -> Any? slot (kind 29: the MAX rewarded ad's shown callback).
 */
class ActionAdapter(private val action: () -> Unit, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        action()
        return Unit
    }
}
