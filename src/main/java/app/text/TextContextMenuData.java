package app.text;

import app.collections.EmptyListHolder;
import app.strings.ListJoiner;

import java.util.List;

public final class TextContextMenuData {
    /**
     * Shared instance over an empty list. toString casts components back to List, so it must
     * always hold one.
     */
    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyListHolder.EMPTY_LIST);
    public final Object components;

    public TextContextMenuData(List list) {
        this.components = list;
    }

    @Override
    public final String toString() {
        return com.tencent.beacon.pack.d_2.m(')', "TextContextMenuData(components=", ListJoiner.join((List) this.components, "\n\t", null, 56));
    }
}
