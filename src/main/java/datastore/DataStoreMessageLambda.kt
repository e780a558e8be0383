/*
 * Runs one of two suspend handlers over a SingleProcessDataStore, picked by kind. Kind 0 handles a
 * Message: it reacts to a Read according to the current State and forwards an Update. Any other
 * kind feeds the store's State flow to a FlowCollector through a case-0
 * PreferenceMappingCollector. Each invoke works on a fresh copy that holds that call's input.
 */
package datastore

import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.core.SingleProcessDataStore.Message.Read
import androidx.datastore.core.SingleProcessDataStore.Message.Update
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

class DataStoreMessageLambda<T>(private val store: SingleProcessDataStore<T>, private val kind: Int) : suspend (Any?) -> Unit {
    private var input: Any? = null

    fun create(input: Any?): DataStoreMessageLambda<T> {
        // Any nonzero kind is copied as 1. For example, kind 3 yields a copy with kind 1, which
        // still takes the else branch.
        return if (kind == 0) DataStoreMessageLambda(store, 0).also { it.input = input } else DataStoreMessageLambda(store, 1).also { it.input = input }
    }

    override suspend fun invoke(input: Any?) {
        // A fresh copy keeps this call's input apart from other calls on the same instance.
        create(input).invokeSuspend()
    }

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                val message = input as Message<*>
                if (message is Read<*>) {
                    val value = store.h.value as State<*>
                    if (value !is Data) {
                        if (value is ReadException) {
                            // Only read again if the state is still the one the request was made for.
                            if (value === message.a) {
                                this.store.e()
                            }
                        } else if (value == UnInitialized) {
                            this.store.e()
                        } else {
                            // A Final state rejects the Read with an exception, while a Data state
                            // needs no action.
                            if (value is Final) {
                                throw IllegalStateException("Can't read in final state.")
                            }
                        }
                    }
                } else if (message is Update<*>) {
                    SingleProcessDataStore.a(store, message)
                }
            }
            else -> {
                val flow = store.h
                @Suppress("UNCHECKED_CAST")
                val collector = input as FlowCollector<Any?>
                @Suppress("UNCHECKED_CAST")
                val value = flow.value as State<T>
                if (value !is Data) {
                    store.j.D(Read(value))
                }
                val caseIndex = PreferenceMappingCollector(collector, 0)
                // Emissions identical to the snapshot are skipped while the snapshot is neither
                // Data nor Final, so a collector that starts on an UnInitialized snapshot waits
                // for the next state. A Data snapshot is emitted at once.
                flow.dropWhile { value !is Data && value !is Final && it === value }.collect(caseIndex)
            }
        }
    }
}
