/*
 * Base of a two-case result type, either SimpleFailure or SimpleSuccess.
 */
package app.core;

public abstract class SimpleResult {
    /**
     * Builds a log line from the concrete case. A failure shows its code, msg and the exception's
     * message, and a success shows its code and the runtime class of data. Any other subclass
     * throws.
     */
    public final String describe() {
        Class cls;
        if (this instanceof SimpleFailure) {
            SimpleFailure simpleFailure = (SimpleFailure) this;
            String message = simpleFailure.error.getMessage();
            return "SimpleResult fail[code: " + simpleFailure.code + ", msg: " + simpleFailure.msg + ", reason: " + message + "]";
        }
        if (this instanceof SimpleSuccess) {
            SimpleSuccess simpleSuccess = (SimpleSuccess) this;
            cls = simpleSuccess.data.getClass();
            return "SimpleResult Success.code: " + simpleSuccess.code + ", data type: " + cls;
        }
        throw new androidx.emoji2.text.flatbuffer.a_2();
    }
}
