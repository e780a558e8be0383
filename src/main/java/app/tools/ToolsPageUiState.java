/*
 * Holds the screen state of the tools page: a page state, the list of tool items and whether a
 * refresh is running. copy$default builds a new instance from an existing one, with a bitmask
 * choosing which fields carry over. equals, hashCode and toString cover all three fields.
 */
package app.tools;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import java.util.List;

import result.PageState;

public final class ToolsPageUiState {
    public final boolean isRefreshing;
    public final List<ToolsItem> items;
    public final PageState pageState;

    /**
     * pageState and list must both be non-null, or checkNotNullParameter throws.
     */
    public ToolsPageUiState(PageState pageState, List<ToolsItem> list, boolean z) {
        Intrinsics.checkNotNullParameter(pageState, "pageState");
        Intrinsics.checkNotNullParameter(list, "items");
        this.pageState = pageState;
        this.items = list;
        this.isRefreshing = z;
    }

    // Fields whose bit is not set fall back to an empty item list and a refreshing state.
    public static ToolsPageUiState copy$default(ToolsPageUiState toolsPageUiState, PageState pageState, int i) {
        // When bit 1 is clear, the pageState argument is used instead. For example, i = 6 keeps
        // items and isRefreshing and takes the new pageState, while i = 1 keeps the old pageState,
        // empties items and sets isRefreshing to true.
        if ((i & 1) != 0) {
            pageState = toolsPageUiState.pageState;
        }
        List list;
        if ((i & 2) != 0) {
            list = toolsPageUiState.items;
        } else {
            list = EmptyList.INSTANCE;
        }
        boolean z = (i & 4) != 0 ? toolsPageUiState.isRefreshing : true;
        toolsPageUiState.getClass();
        Intrinsics.checkNotNullParameter(pageState, "pageState");
        Intrinsics.checkNotNullParameter(list, "items");
        return new ToolsPageUiState(pageState, list, z);
    }

    /** copy as the page's view model calls it: the bits of i name the fields kept, as in copy$default. */
    public static ToolsPageUiState copy(ToolsPageUiState toolsPageUiState, PageState pageState, int i) {
        return copy$default(toolsPageUiState, pageState, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolsPageUiState)) {
            return false;
        }
        ToolsPageUiState toolsPageUiState = (ToolsPageUiState) obj;
        return Intrinsics.areEqual(this.pageState, toolsPageUiState.pageState) && Intrinsics.areEqual(this.items, toolsPageUiState.items) && this.isRefreshing == toolsPageUiState.isRefreshing;
    }

    @Override
    public final int hashCode() {
        int i = this.pageState.hashCode() * 31;
        // isRefreshing adds 1231 for true or 1237 for false, the same values Boolean.hashCode
        // gives.
        return com.tencent.beacon.pack.d_2.j(this.items, i, 31) + (this.isRefreshing ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ToolsPageUiState(pageState=" + this.pageState + ", items=" + this.items + ", isRefreshing=" + this.isRefreshing + ")";
    }
}
