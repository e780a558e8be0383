package actions

/**
 * One step of the boost admission gate, by [kind]:
 *  9: whether the check may still go on: the caller's allowance ([first], () -> Boolean) and the
 *     snapshot check chosen by basis ([second]) both hold;
 * 10: a grant's use check: the snapshot check [first] still holds ([second] is the result granted).
 * Any other kind runs [first] as a plain action (a release or a visibility check).
 */
class GateAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> ((first as () -> Any?).invoke() == true) && ((second as () -> Any?).invoke() == true)
        10 -> (first as () -> Any?).invoke() == true
        else -> (first as () -> Any?).invoke()
    }
}
