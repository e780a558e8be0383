// Stand-in for Jetpack Compose foundation's TextContextMenuDataProvider (not served;
// contextmenu.ContextMenuProvider in the context-menu code): where a text context menu goes
// (calculateOffset = position, calculateAnchorRect = contentBounds) and what it shows
// (createModifier = data). It is the program's menu source (app.position.ItemState) too, so the
// floating toolbar (app.menu) can show any such provider.
package contextmenu;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import app.menu.model.MenuModel;
import app.position.ItemState;
import app.state.value.Coordinates;

import geometry.AdSize2;

import menufilter.ContextMenuFilter;

public interface ContextMenuProvider extends ItemState {
    long calculateOffset(Coordinates layoutCoordinates);

    AdSize2 calculateAnchorRect(Coordinates layoutCoordinates);

    ContextMenuFilter createModifier();

    @Override
    default MenuModel data() {
        return createModifier();
    }

    @Override
    default Rect toState(LayoutCoordinates coordinates) {
        return calculateAnchorRect(Coordinates.of(coordinates)).toRect();
    }
}
