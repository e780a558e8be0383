package app.dispatch7

import android.content.Context
import android.util.LruCache

import com.dallevex.mtp.hyns.SimpleCache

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
        if (s00.a_2.f == null) {
            synchronized(s00.a_2::class.java) {
                if (s00.a_2.f == null) {
                    s00.a_2.f = s00.a_2(context)
                }
            }
        }
        this.target = s00.a_2.f
        q00.a_2.m()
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
