/*
 * Finds character (grapheme) boundaries with a BreakIterator: A returns the boundary before an
 * offset and y the one after it, or BreakIterator.DONE when there is none.
 */
package app.text.segment;

import com.google.android.gms.internal.measurement.y3_2;

import java.text.BreakIterator;

public final class BreakIteratorFinder extends y3_2 {
    public final BreakIterator iterator;

    public BreakIteratorFinder(CharSequence charSequence) {
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        // Iterates over a String copy of the text, so later changes to a mutable CharSequence are
        // not seen.
        characterInstance.setText(charSequence.toString());
        this.iterator = characterInstance;
    }

    @Override
    public final int A(int i) {
        return this.iterator.preceding(i);
    }

    @Override
    public final int y(int i) {
        return this.iterator.following(i);
    }
}
