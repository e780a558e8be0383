/*
 * Animation Property named circularReveal that reads and writes a Revealable's RevealInfo, so an
 * ObjectAnimator can animate it, for example with RevealEvaluator.
 */
package ui.reveal;

import android.util.Property;

public final class RevealInfoProperty extends Property
{
    public static final RevealInfoProperty CIRCULAR_REVEAL = new RevealInfoProperty(RevealInfo.class, "circularReveal");

    public RevealInfoProperty(Class cls, String str)
    {
        super(cls, str);
    }

    @Override
    public final Object get(Object obj)
    {
        // The target is cast, so an object that does not implement Revealable throws
        // ClassCastException.
        return ((Revealable) obj).getRevealInfo();
    }

    @Override // android.util.Property
    public final void set(Object obj, Object value)
    {
        ((Revealable) obj).setRevealInfo((RevealInfo) value);
    }
}
