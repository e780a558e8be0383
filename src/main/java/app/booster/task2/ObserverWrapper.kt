/*
 * Adapts a function into a LiveData Observer whose equals and hashCode follow the wrapped
 * function, so two wrappers around the same callback compare equal. Kinds 0 and 1 behave alike.
 * Any other kind first casts the callback to LiveDataCallback.
 */
package app.booster.task2

import androidx.lifecycle.Observer
import app.observer.LiveDataCallback
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(val callback: (Any?) -> Any?, val kind: Int) : Observer<Any?>, FunctionAdapter {
	
	override fun onChanged(value: Any?) {
		when (kind) {
			0 -> {
				callback.invoke(value)
				return
			}
			1 -> {
				callback.invoke(value)
				return
			}
			else -> {
				(callback as LiveDataCallback).invoke(value)
				return
			}
		}
	}
	
	override fun equals(other: Any?): Boolean {
		return when (kind) {
			0 -> if (other is Observer<*> && other is FunctionAdapter) callback == other.getFunctionDelegate() else false
			1 -> if (other is Observer<*> && other is FunctionAdapter) callback == other.getFunctionDelegate() else false
			else -> if (other is Observer<*> && other is FunctionAdapter) (callback as LiveDataCallback) == other.getFunctionDelegate() else false
		}
	}
	
	override fun getFunctionDelegate(): Function<*> {
		return when (kind) {
			0 -> callback
			1 -> callback
			else -> callback as LiveDataCallback
		}
	}
	
	override fun hashCode(): Int {
		return when (kind) {
			0 -> callback.hashCode()
			1 -> callback.hashCode()
			else -> (callback as LiveDataCallback).hashCode()
		}
	}
}
