package app.util4

import android.os.Handler
import android.os.Looper
import android.util.Log

import java.util.ArrayList
import java.util.Collections
import java.util.WeakHashMap

import app.booster.task2.TaskRunnable
import app.ipc2.Flushable
import registry.ListenerRegistry

/**
 * Holds one object for whichever job built it: a request's failure listener (read back through
 * delegate by ExpCallbacks) or, built with kind 27, a weak set of listeners to notify (a ListenerRegistry).
 */
class ObjectWrapper : ListenerRegistry {
    companion object {
        @JvmField
        var debugEnabled: Boolean = false
    }

    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(kind: Int) {
        when (kind) {
            27 -> delegate = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
        }
    }

    override fun addListener(listener: Any?) {
        if (listener == null) {
            return
        }
        synchronized(this.delegate as Set<*>) {
            @Suppress("UNCHECKED_CAST")
            (this.delegate as MutableSet<Any?>).add(listener)
        }
    }

    // Kind 27's event hand-out, as ActivityLifecycleHook calls it.
    override fun notifyListeners(event: Flushable) = notifyAll(event)

    fun notifyAll(action: Flushable) {
        val list: MutableList<*>? = synchronized(this.delegate as Set<*>) {
            if ((this.delegate as Set<*>).isNotEmpty()) {
                ArrayList(
                    (this.delegate as Set<*>)
                )
            } else {
                null
            }
        }
        if (list != null) {
            for (item in list) {
                if (item == null) {
                    continue
                }
                try {
                    action.consume(item)
                } catch (th: Throwable) {
                    Log.e(
                        "crash",
                        th.toString(),
                        th
                    )
                    if (debugEnabled) {
                        Handler(Looper.getMainLooper()).post(TaskRunnable(th, 29))
                    }
                }
            }
        }
    }

}
