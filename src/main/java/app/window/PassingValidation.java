/*
 * Holds a value that has passed its checks so far. validate runs the condition on that value and
 * returns this same object on success. On failure it returns a FailedValidation carrying the
 * value, tag, message, logger and level, so later calls in a chain act on that new object.
 */
package app.window;

import androidx.window.core.Logger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PassingValidation extends WindowLogConfig {
    public final Object value;
    public final String tag;
    public final LogLevel2 logLevel;
    public final Logger logger;

    public PassingValidation(Object value, String tag, LogLevel2 logLevel, Logger logger) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.tag = tag;
        this.logLevel = logLevel;
        this.logger = logger;
    }

    @Override
    public final WindowLogConfig validate(String message, Function1 condition) {
        if (((Boolean) condition.invoke(this.value)).booleanValue()) {
            return this;
        }
        // The argument order differs from this class's constructor: the message comes before the
        // logger, and the level comes last.
        return new FailedValidation(this.value, this.tag, message, this.logger, this.logLevel);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
