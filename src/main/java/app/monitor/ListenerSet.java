package app.monitor;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The listeners of a NativeLibLoader, each once; safe to walk while another thread adds or
 * removes one.
 */
public final class ListenerSet extends CopyOnWriteArraySet<Object> {
}
