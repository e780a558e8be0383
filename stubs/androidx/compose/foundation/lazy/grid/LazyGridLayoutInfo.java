// Stand-in for Compose foundation's LazyGridLayoutInfo (see stubs/androidx/compose): what a laid-out
// lazy grid reports about its visible items.
package androidx.compose.foundation.lazy.grid;

import java.util.List;

import gestures.ScrollOrientation;

public interface LazyGridLayoutInfo {
    ScrollOrientation getOrientation();

    List<LazyGridItemInfo> getVisibleItemsInfo();

    int getMainAxisItemSpacing();
}
