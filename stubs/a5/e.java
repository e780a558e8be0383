// Stand-in for a text library's word boundary iterator under its minified name (not served): the next (i)
// and previous (j) word boundary of a text, -1 past either end.
package a5;

import java.text.BreakIterator;

public class e {
    private final BreakIterator iterator;

    public e(CharSequence text) {
        iterator = BreakIterator.getWordInstance();
        iterator.setText(text.toString());
    }

    public int i(int offset) {
        int next = iterator.following(offset);
        return next == BreakIterator.DONE ? -1 : next;
    }

    public int j(int offset) {
        int previous = iterator.preceding(offset);
        return previous == BreakIterator.DONE ? -1 : previous;
    }
}
