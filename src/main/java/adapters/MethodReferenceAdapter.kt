package adapters

import app.tools.Marker
import com.obsator.compose.pages.tools.ToolsViewModel

/**
 * A bound method reference of the program's composables (a receiver's method as a one-argument
 * function): [kind] picks the method. Kind 7: the tools page's ToolsViewModel::onAction, remembered
 * per view model as the page's action callback.
 */
class MethodReferenceAdapter(
    @JvmField val arity: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            7 -> (receiver as ToolsViewModel).onAction(argument as Marker)
            else -> throw IllegalStateException("MethodReferenceAdapter: kind $kind is not written")
        }
    }

    // Two references are equal when they name the same method of the same receiver.
    override fun equals(other: Any?): Boolean =
        other is MethodReferenceAdapter && receiver == other.receiver && owner == other.owner &&
            name == other.name && signature == other.signature

    override fun hashCode(): Int = ((owner.hashCode() * 31 + name.hashCode()) * 31) + signature.hashCode()

    override fun toString(): String = "function $name"
}
