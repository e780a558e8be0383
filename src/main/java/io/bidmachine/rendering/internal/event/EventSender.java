/*
 * Declares two ways to send an event: one with a tag, a raw list of values and a Function1
 * callback, the other with variadic arguments and no callback.
 */
package io.bidmachine.rendering.internal.event;

import io.bidmachine.rendering.model.EventTaskParams;
import io.bidmachine.rendering.model.EventType;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface EventSender {

    void sendEvent(
            EventTaskParams params,
            EventType eventType,
            String eventTag,
            List values,
            Function1 callback
    );

    void sendEventWithArgs(
            EventType eventType,
            EventTaskParams params,
            Object... args
    );
}
