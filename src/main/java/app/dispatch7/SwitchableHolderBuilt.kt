package app.dispatch7

import android.content.Context
import android.util.LruCache

import com.dallevex.mtp.hyns.SimpleCache

import app.annotations.DelegateHandler
import storage.StashStorage

import provider.Provider

/**
 * Shared implementation of several callbacks. [type] selects the role an instance plays and
 * [target] holds the object that role works on.
 */
open class SwitchableHolder : Provider, SimpleCache {

    /** Role of this instance. */
    @JvmField
    val type: Int

    /** Object the current role works on. */
    @JvmField
    var target: Any? = null

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(value: Any?, type: Int) {
        this.type = type
        this.target = value
    }

    constructor(context: Context) {
        this.type = 1
        if (StashStorage.instance == null) {
            synchronized(StashStorage::class.java) {
                if (StashStorage.instance == null) {
                    StashStorage.instance = StashStorage(context)
                }
            }
        }
        this.target = StashStorage.instance
        // Makes sure the shared class-name cache (the stash tables' key resolver) exists.
        DelegateHandler.getInstance()
    }

    override fun get(): Any? = when (type) {
        14 -> target
        else -> ((target as Provider).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun put(key: Any?, value: Any?) {
        val type = key as Class<*>
        (target as LruCache<Any?, Any?>).put(type, value)
    }

    override fun values(): Collection<*> {
        return (target as LruCache<*, *>).snapshot().values
    }

    override fun get(key: Any?): Any? {
        val type = key as Class<*>
        return (target as LruCache<Any?, Any?>).get(type)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: SwitchableHolder? = null
    }
}
