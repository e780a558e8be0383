package app.util;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.markers.KMutableListIterator;

/**
 * List iterator over a backing list with two cursor conventions chosen by kind. Both kinds modify
 * the list in place.
 */
public final class ListIteratorImpl implements ListIterator, KMutableListIterator {
    // kind 0: cursor is the next index; kind 1: cursor is the index of the last returned element
    public final int kind;
    public final Object list;

    public int cursor;

    /**
     * With kind 1 the cursor starts one before startIndex. So startIndex 0 gives cursor -1,
     * nextIndex 0 and no previous element.
     */
    public ListIteratorImpl(List list, int startIndex, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.list = list;
                this.cursor = startIndex - 1;
                break;
            default:
                this.list = list;
                this.cursor = startIndex;
                break;
        }
    }

    @Override
    public final void add(Object obj) {
        switch (kind) {
            case 0:
                List list = (List) this.list;
                int i = this.cursor;
                list.add(i, obj);
                this.cursor = i + 1;
                break;
            default:
                // Kind 1 advances first, so the inserted element becomes the one at the cursor,
                // and the following next() returns the element after it.
                this.cursor++;
                ((List) this.list).add(this.cursor, obj);
                break;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return this.cursor < ((List) this.list).size();
            default:
                return this.cursor < ((List) this.list).size() - 1;
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (kind) {
            case 0:
                return this.cursor > 0;
            default:
                return this.cursor >= 0;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                List list = (List) this.list;
                int i = this.cursor;
                this.cursor = i + 1;
                return list.get(i);
            default:
                this.cursor++;
                return ((List) this.list).get(this.cursor);
        }
    }

    @Override
    public final int nextIndex() {
        switch (kind) {
            case 0:
                return this.cursor;
            default:
                return this.cursor + 1;
        }
    }

    @Override
    public final Object previous() {
        switch (kind) {
            case 0:
                List list = (List) this.list;
                this.cursor--;
                return list.get(this.cursor);
            default:
                List items = (List) this.list;
                // Kind 1 returns the element at the cursor and then steps back, which keeps the
                // cursor on the last returned element.
                int index = this.cursor;
                this.cursor = index - 1;
                return items.get(index);
        }
    }

    @Override
    public final int previousIndex() {
        switch (kind) {
            case 0:
                return this.cursor - 1;
            default:
                return this.cursor;
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                List list = (List) this.list;
                this.cursor--;
                list.remove(this.cursor);
                break;
            default:
                ((List) this.list).remove(this.cursor);
                this.cursor--;
                break;
        }
    }

    @Override
    public final void set(Object obj) {
        switch (kind) {
            case 0:
                ((List) this.list).set(this.cursor - 1, obj);
                break;
            default:
                ((List) this.list).set(this.cursor, obj);
                break;
        }
    }
}
