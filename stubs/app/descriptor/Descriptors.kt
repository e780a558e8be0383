// Stand-in names: kotlinx.serialization's SerialDescriptor and structure kinds (served) under the names
// app.descriptor.Descriptor and app.descriptor.DescriptorKind that the code's enum-descriptor step uses.
package app.descriptor

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

typealias Descriptor = kotlinx.serialization.descriptors.SerialDescriptor

object DescriptorKind {
    /** StructureKind.OBJECT: a singleton (an enum entry's descriptor). */
    @JvmField
    val OBJECT: SerialKind = StructureKind.OBJECT
}
