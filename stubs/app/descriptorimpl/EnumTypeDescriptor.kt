// Stand-in: kotlinx.serialization's enum descriptor (internal to the served library) under the name
// app.descriptorimpl.EnumTypeDescriptor: the enum's serial name and its entries' names, in order.
package app.descriptorimpl

class EnumTypeDescriptor(
    @JvmField val serialName: String,
    @JvmField val elementNames: Array<String>,
)
