/*
 * Defines one-argument selectors whose kind picks a test or lookup, and the companion holds one
 * shared instance for each of kinds 0 to 3. Kind 0 accepts any FocusNode, kind 1 checks a
 * semantics owner's properties for primaryKey, kind 2 returns Resources from the context local,
 * and other kinds pass the argument to BoundedJsonWriter.write.
 */
package app.compose.bridge

import android.content.Context
import focus.FocusNode
import kotlin.jvm.internal.Lambda
import locals.LocalScope
import semantics.SemanticsKeys
import semantics.SemanticsOwner

class ReportSelector(arity: Int, private val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    companion object {
        val alwaysTrue = ReportSelector(1, 0)
        val primarySizeSelector = ReportSelector(1, 1)
        val resourcesSelector = ReportSelector(1, 2)
        val fallbackSelector = ReportSelector(1, 3)
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast throws for anything that is not a FocusNode, so only focus nodes get
                // true.
                p1 as FocusNode
                return true
            }
            1 -> {
                val semanticsProperties = (p1 as SemanticsOwner).config().properties
                return semanticsProperties.contains(SemanticsKeys.primaryKey)
            }
            2 -> {
                val locals = p1 as androidx.compose.runtime.n1_2
                val configKey = ResourceKeys.configurationKey
                val scope = locals as LocalScope
                // The configuration lookup runs first and its value is discarded, so only the
                // context lookup supplies the result.
                androidx.compose.runtime.k.B(scope, configKey)
                val contextKey = ResourceKeys.contextKey
                val first = androidx.compose.runtime.k.B(scope, contextKey) as Context
                return first.resources
            }
            else -> return BoundedJsonWriter.write(p1)
        }
    }
}
