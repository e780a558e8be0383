// Stand-in for androidx.datastore's internal Message.Update under the name the code gives it
// (store.UpdateMessage): an update waiting in the store's actor queue, with the deferred its
// caller awaits. The served datastore-core keeps this class internal.
package store

import kotlinx.coroutines.CompletableDeferred

class UpdateMessage(
    transform: Any?,
    val ack: CompletableDeferred<Any?>,
)
