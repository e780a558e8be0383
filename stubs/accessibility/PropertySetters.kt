// Stand-in for Jetpack Compose UI's semantics property setters (not served) under the names app.interop.MultiLambda
// uses: PropertyReceiver is the semantics receiver (v4.a0), assignValue sets its state description and assignText its
// content description; ValueHolder holds the value a node describes.
package accessibility

import v4.SemanticsKey

typealias PropertyReceiver = v4.a0

class ValueHolder(@JvmField val value: Any?)

object PropertySetters {
    @JvmField
    val StateDescription = SemanticsKey("StateDescription")

    @JvmField
    val ContentDescription = SemanticsKey("ContentDescription")

    @JvmStatic
    fun assignValue(receiver: PropertyReceiver, value: Any?) = receiver.b(StateDescription, value)

    @JvmStatic
    fun assignText(receiver: PropertyReceiver, text: String) = receiver.b(ContentDescription, listOf(text))
}
