/*
 * Preset alignments. The first BiasAlignment argument is horizontal and the second vertical; -1
 * means start or top, 0 means centred and 1 means end or bottom. Companion is a shared instance
 * that lets the class serve as a CoroutineContext key.
 */
package compose.layout;

import kotlin.coroutines.CoroutineContext;

public final class AlignmentConstants implements CoroutineContext.Key {
    public static final AlignmentConstants Companion = new AlignmentConstants();
    public final static BiasAlignment TopStart = new BiasAlignment(-1.0f, -1.0f);
    public final static BiasAlignment TopCenter = new BiasAlignment(0.0f, -1.0f);
    public final static BiasAlignment TopEnd = new BiasAlignment(1.0f, -1.0f);
    public final static BiasAlignment CenterStart = new BiasAlignment(-1.0f, 0.0f);
    public final static BiasAlignment Center = new BiasAlignment(0.0f, 0.0f);
    public final static BiasAlignment CenterEnd = new BiasAlignment(1.0f, 0.0f);
    public final static BiasAlignment BottomStart = new BiasAlignment(-1.0f, 1.0f);
    public final static BiasAlignment BottomCenter = new BiasAlignment(0.0f, 1.0f);
    public final static BiasAlignment BottomEnd = new BiasAlignment(1.0f, 1.0f);
    /**
     * Single-axis presets use the same -1 to 1 bias scale.
     */
    public final static Vertical Top = new Vertical(-1.0f);
    public final static Vertical CenterVertically = new Vertical(0.0f);
    public final static Horizontal StartHorizontally = new Horizontal(-1.0f);
    public final static Horizontal CenterHorizontally = new Horizontal(0.0f);
    /** A column's horizontal alignment when none is given: start. */
    public final static Horizontal defaultAlignment = StartHorizontally;
}
