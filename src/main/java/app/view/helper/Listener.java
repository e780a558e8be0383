package app.view.helper;

/**
 * The listener type EmptyListener stands for: it declares no callbacks, so EmptyListener is the
 * one that answers nothing.
 */
public interface Listener {
}
