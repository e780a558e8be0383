/*
 * Keeps a value across recreation through a SaveableStateRegistry, in the style of
 * rememberSaveable. rememberSaveable2 first builds a SaveHolder from a restored or freshly
 * initialised value, then picks the value to return. It rebuilds a TaskRunner with the same
 * arguments whenever any of them is flagged as changed. createSaver and defaultSaver supply the
 * save and restore pair.
 */
package app.saveable

import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.runtime.o
import androidx.compose.runtime.u
import androidx.compose.runtime.v
import app.continuation.ActionLambda
import app.dispatch4.TaskRunner

public val defaultSaver: SaverPair = SaverPair(j1_2(28), ActionLambda(3))

public fun unsavableMessage(value: Any?): String {
    return value.toString() + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
}

public fun createSaver(save: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): SaverPair {
    val wrappedSave = v(save, 21)
    return SaverPair(wrappedSave, restore)
}

public fun rememberSaveable2(inputs: Array<out Any?>, saver: Saver, aws_init: () -> Any?, k: u, changed: Int): Any? {
    // The key is k.T written in base 36, so 100 becomes "2s".
    val key: String = k.T.toString(36)
    val savebleStateRegistry = k.j(LocalSaveableStateRegistry) as SaveableStateRegistry?
    var rememberedHolder: Any? = k.L()
    if (rememberedHolder === o.a) {
        val restored: Any? = savebleStateRegistry?.consumeRestored(key)
        // Falls back to aws_init when nothing was stored under key or when restore returns null.
        val target: Any? = if (restored != null) saver.restore(restored) else null
        val initialValue: Any? = if (target != null) {
            target
        } else {
            aws_init.invoke()
        }
        val newHolder = SaveHolder(saver, savebleStateRegistry, key, initialValue, inputs)
        k.h0(newHolder)
        rememberedHolder = newHolder
    }
    val saveHolder = rememberedHolder as SaveHolder
    // The stored value is only reused while the inputs stay the same.
    val dynamic = if (inputs.contentEquals(saveHolder.inputs)) {
        saveHolder.value
    } else {
        null
    }
    // A null held value also leads here, so aws_init may run a second time within the same call.
    val dynamicEquals: Any? = if (dynamic == null) {
        aws_init.invoke()
    } else {
        dynamic
    }
    // Bits 4-6 of changed carry the change state of the saver argument.
    val invalid = k.h(saveHolder) or
        (((changed and 0x70) xor 0x30) > 32 && k.h(saver) || (changed and 0x30) == 32) or
        k.h(savebleStateRegistry) or
        k.f(key) or
        k.h(dynamicEquals) or
        k.h(inputs)
    var rememberedValue: Any? = k.L()
    if (invalid || rememberedValue === o.a) {
        // Example: changed 0x20 masks to 0x20 under 0x70, and xor 0x30 gives 16, which is not
        // above 32; but changed and 0x30 equals 32, so invalid is true and a fresh TaskRunner is
        // built.
        val handle = TaskRunner(saveHolder, saver, savebleStateRegistry, key, dynamicEquals, inputs)
        k.h0(handle)
        rememberedValue = handle
    }
    @Suppress("UNCHECKED_CAST")
    androidx.compose.runtime.k.h(rememberedValue as () -> Unit, k)
    return dynamicEquals
}

/**
 * Copies inputs so later changes to the caller's array cannot alter the stored comparison. The
 * flags move bits 7-9 of changed to bits 10-12 and set 384, which leaves bits 4-6 at 0, so the
 * saver test in rememberSaveable2 always reaches k.h(saver). Example: 128 shifts to 1024, keeps
 * 1024 under the mask, and with 384 gives 1408.
 */
public fun rememberSaveableCopyingInputs(inputs: Array<out Any?>, saver: Saver, aws_init: () -> Any?, k: u, changed: Int): Any? {
    return rememberSaveable2(inputs.copyOf(), saver, aws_init, k, changed shl 3 and 7168 or 384)
}
