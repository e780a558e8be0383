/*
 * A stateless singleton migrations producer that ignores its Context and always returns an empty
 * list.
 */
package data.store

import android.content.Context

/**
 * Default migrations producer: returns no migrations.
 */
class NoOpContextAction private constructor() : (Context) -> List<Nothing> {
    override operator fun invoke(context: Context): List<Nothing> = emptyList()

    companion object {
        val NOOP: NoOpContextAction = NoOpContextAction()
    }
}
