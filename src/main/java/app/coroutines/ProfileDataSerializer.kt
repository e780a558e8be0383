/*
 * Encodes and decodes ProfileData as a two-field structure, with payOrderId at index 0 and isDebug
 * at index 1, both nullable. The descriptor is built once in init and passed to every encoder and
 * decoder call, and its field order fixes the indices that serialize writes and deserialize
 * matches.
 */
package app.coroutines

import kotlinx.serialization.UnknownFieldException
import app.util2.w
import sf0.b_2
import uf0.g
import vf0.c_2
import vf0.d_2
import wf0.a1
import wf0.b0
import wf0.c1
import wf0.f
import wf0.p1_2

object ProfileDataSerializer : b0<ProfileData> {
    override val descriptor: g

    init {
        val pluginDescriptor = c1("com.renrinex.android.asdk.channel.google.ProfileData", this, 2)
        pluginDescriptor.j("payOrderId", true)
        pluginDescriptor.j("isDebug", true)
        descriptor = pluginDescriptor
    }

    override fun serialize(encoder: d_2, value: ProfileData) {
        val isDebug = value.isDebug
        val payOrderId = value.payOrderId
        val descriptor = descriptor
        val output = encoder.b(descriptor)
        // A null field is written only when output.v(descriptor) returns true, while a non-null
        // field is always written. For example, payOrderId "A1" with isDebug null writes only
        // index 0 unless v returns true.
        if (output.v(descriptor) || payOrderId != null) {
            output.z(descriptor, 0, p1_2.a, payOrderId)
        }
        if (output.v(descriptor) || isDebug != null) {
            output.z(descriptor, 1, f.a, isDebug)
        }
        output.d(descriptor)
    }

    override fun deserialize(decoder: c_2): ProfileData {
        val descriptor = descriptor
        val input = decoder.b(descriptor)
        var reading = true
        // Bit 0 records that payOrderId was read and bit 1 that isDebug was read. A field not read
        // stays null, which is its default.
        var seenMask = 0
        var payOrderId: String? = null
        var isDebug: Boolean? = null
        // Indices are read until -1 and may come in any order. For a repeated index, the value e
        // returns replaces the earlier one.
        while (reading) {
            val index = input.y(descriptor)
            if (index != -1) {
                if (index == 0) {
                    payOrderId = input.e(descriptor, 0, p1_2.a, payOrderId) as String?
                    seenMask = seenMask or 1
                    continue
                }
                if (index == 1) {
                    isDebug = input.e(descriptor, 1, f.a, isDebug) as Boolean?
                    seenMask = seenMask or 2
                    continue
                }
                // Any index other than 0 or 1 aborts decoding with UnknownFieldException.
                throw UnknownFieldException(index)
            }
            reading = false
        }
        input.d(descriptor)
        return ProfileData(payOrderId, isDebug)
    }

    override fun typeParametersSerializers(): Array<b_2<*>> {
        return a1.b
    }

    override fun childSerializers(): Array<b_2<*>> {
        return arrayOf(
            w.V(p1_2.a),
            w.V(f.a)
        )
    }
}
