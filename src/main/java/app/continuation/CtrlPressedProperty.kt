/*
 * Defines a property reference whose get casts the receiver to f4.b_2 and reads isCtrlPressed from
 * its field a. INSTANCE is the one shared reference, owned by f4.c_2.
 */
package app.continuation

class CtrlPressedProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as f4.b_2).a.isCtrlPressed
    }

    companion object {
        @JvmField
        val INSTANCE = CtrlPressedProperty(
            f4.c_2::class.java,
            "isCtrlPressed",
            "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
            1
        )
    }
}
