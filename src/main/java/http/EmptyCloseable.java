/*
 * A Closeable whose close does nothing, usable wherever a Closeable is required.
 */
package http;

import java.io.Closeable;

public final class EmptyCloseable implements Closeable {
    @Override
    public final void close() {
        // no-op
    }
}
