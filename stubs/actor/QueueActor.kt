// Stand-in for androidx.datastore's internal SimpleActor under the name the code gives it
// (actor.QueueActor): the actor's message queue, which its completion handler closes and drains.
// The served datastore-core keeps this class internal.
package actor

class QueueActor {
    /** The queue of messages waiting for the actor (a channel.BufferedQueue). */
    val messageQueue: Any = channel.BufferedQueue()
}
