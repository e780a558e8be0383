/*
 * Animation Property named circularRevealScrimColor that boxes a Revealable's int scrim color on
 * get and unboxes it on set.
 */
package ui.reveal;

import android.util.Property;

public final class ScrimColorProperty extends Property
{
    public static final ScrimColorProperty CIRCULAR_REVEAL_SCRIM_COLOR = new ScrimColorProperty(Integer.class, "circularRevealScrimColor");

    public ScrimColorProperty(Class cls, String str)
    {
        super(cls, str);
    }

    @Override
    public final Object get(Object obj)
    {
        return Integer.valueOf(((Revealable) obj).getCircularRevealScrimColor());
    }

    /**
     * The value is unboxed, so a null throws NullPointerException and a non-Integer throws
     * ClassCastException.
     */
    @Override // android.util.Property
    public final void set(Object obj, Object value)
    {
        ((Revealable) obj).setCircularRevealScrimColor(((Integer) value).intValue());
    }
}
