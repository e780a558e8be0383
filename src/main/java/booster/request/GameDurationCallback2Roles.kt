// Roles of GameDurationCallback2 that nothing builds or calls, set aside unchanged (out of the build).
package booster.request

import activities.ActivityListener
import android.app.Activity
import consumers.ValueConsumer
import guards.ValueGuard
import json.adapter.InstanceFactory
import json.adapter.InstanceProvider
import notifications.ValueBox
import visitors.ListenerVisitor

class GameDurationCallback2Roles(val target: Any) :
    ValueConsumer<Any?>,
    InstanceFactory<Any?>,
    ListenerVisitor<ActivityListener> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        val consumer = target as ValueConsumer<ValueBox<Any?>>
        // A null value fails here, before anything reaches the consumer.
        ValueGuard.requireNonNull(value, "value is null")
        consumer.accept(ValueBox(value))
    }

    override fun visit(listener: ActivityListener) {
        listener.onActivity(target as Activity)
    }

    override fun create(): Any? {
        val type = target as Class<*>
        try {
            return InstanceProvider.DEFAULT.newInstance(type)
        } catch (e: Exception) {
            // A failure to build the instance is rethrown unchecked, with the cause kept.
            throw RuntimeException(
                "Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }
}
