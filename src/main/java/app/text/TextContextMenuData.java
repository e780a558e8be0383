/*
 * Holds a list of menu components and prints them joined by newline-tab separators; EMPTY wraps a
 * shared placeholder list.
 */
package app.text;

import app.constants2.EmptyListHolder;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyListHolder.EMPTY_PLACEHOLDER);
    public final Object components;

    public TextContextMenuData(List list) {
        this.components = list;
    }

    @Override
    public final String toString() {
        // A limit of -1 means joinToString never truncates, so the "..." marker is never added;
        // the closing parenthesis goes to the helper as its first argument.
        return com.tencent.beacon.pack.d_2.m(')', "TextContextMenuData(components=", CollectionsKt.joinToString((List) this.components, "\n\t", "", "", -1, "...", null));
    }
}
