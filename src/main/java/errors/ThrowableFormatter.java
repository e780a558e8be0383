package errors;

import java.io.PrintWriter;
import java.io.StringWriter;

/** A log line for a caught throwable: the message, then the throwable's stack trace. */
public final class ThrowableFormatter {
    private ThrowableFormatter() {
    }

    public static String format(String message, Throwable error) {
        StringWriter out = new StringWriter();
        out.append(message).append('\n');
        error.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
