/*
 * Declares what a reporter offers the rendering code: tracking named events, durations, playback
 * progress, click areas and system components; starting and stopping named timers; writing typed
 * values and counters under string keys; the lifecycle calls flush, reset, pause and release; and
 * showing a privacy sheet.
 */
package io.bidmachine.rendering.internal.event;

import io.bidmachine.iab.utils.ClickAreaFactory;
import io.bidmachine.rendering.model.EventType;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface EventReporter {

    void trackSystemComponent(SystemComponent component);

    void trackEvent(String eventAlias);

    void trackDuration(String name, long duration);

    void trackProgress(String name, long position, long duration, float percent);

    void trackClickArea(String name, ClickAreaFactory clickAreaFactory);

    /**
     * This is the only method here that takes a callback. params is a raw List and resultCallback
     * a raw Function1, so the compiler checks neither the element type nor the result type.
     */
    void trackEventWithParams(
            String eventName,
            EventType feedType,
            String feedId,
            List params,
            String key,
            Function1 resultCallback
    );

    void startTimer(String name);

    void stopTimer(String name);

    void addIntValue(String key, Integer value);

    void setIntValue(String key, Integer value);

    void setStringValue(String key, String value);

    void addStringValue(String key, String value);

    void incrementCounter(String key, Integer incrementByValue);

    void decrementCounter(String key, Integer decrementByValue);

    void setBooleanValue(String key, boolean value);

    void removeKey(String key);

    void flush();

    void appendString(String key, String string);

    void reset();

    void pause();

    void release();

    void showPrivacySheet(PrivacySheetParams privacySheetParams);
}
