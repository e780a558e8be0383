/*
 * Lazily builds one store per delegate the first time the property is read from any Context.
 * Double-checked locking ensures concurrent first reads construct it only once. The store is built
 * from the application context, the migrations producer, the corruption handler or a default one,
 * and the given scope. Every later read returns the cached instance.
 */
package data.store

import android.content.Context
import vip.subscription.cancel.a0
import vip.subscription.cancel.f0
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Creates the preferences store once, for the application context, on first access.
 */
class DataStoreDelegate internal constructor(
    val name: String,
    private val corruptionHandler: af.c_2?,
    private val produceMigrations: (Context) -> List<Any?>,
    private val scope: kotlinx.coroutines.CoroutineScope
) : ReadOnlyProperty<Context, k7.d_2> {
    private val lock = Any()

    @Volatile
    private var store: k7.d_2? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): k7.d_2 {
        return store ?: synchronized(lock) {
            // Re-checked under the lock because another thread may have built the store after the
            // unlocked read.
            if (store == null) {
                val applicationContext = thisRef.applicationContext
                val handler: g7.b_2? = corruptionHandler
                val migrations = produceMigrations(applicationContext)
                val produceFile = cc.b_2(13, applicationContext, this)
                val storage = f0(k7.h.a, g7.d0.j, a4.j0(produceFile, 23))
                // Uses a default handler when none was supplied.
                val corruption: g7.b_2 = handler ?: ll.b_2()
                val initializers = listOf(a30.h(migrations, null))
                val dataStore = a0(storage, initializers, corruption, scope)
                store = k7.d_2(k7.d_2(dataStore))
            }
            store!!
        }
    }
}
