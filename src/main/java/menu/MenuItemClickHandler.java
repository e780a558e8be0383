/*
 * Click listener for menu items that performs one of three actions chosen by kind, casting target
 * and payload to that action's types. It always returns true, marking the click as handled.
 */
package menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.textclassifier.TextClassification;

import com.google.android.material.overflow.OverflowLinearLayout;

import app.menu.MenuPopulator;

import app.menu.model.MenuItemEntry;
import textmenu.TextActions;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    public MenuItemClickHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {

            case 0:
                View view = (View)this.target;
                MenuItem menuItem = (MenuItem)this.payload;
                int ignored = OverflowLinearLayout.e_3;
                // The view's click handling runs first; a checkable item then flips its checked
                // state, so checked becomes unchecked and vice versa.
                view.performClick();
                if (menuItem.isCheckable()) {
                    menuItem.setChecked(!menuItem.isChecked());
                    return true;
                } else {
                    return true;
                }
            case 1:
                MenuItemEntry entry = (MenuItemEntry)this.target;
                MenuPopulator populator = (MenuPopulator)this.payload;
                // The entry's onClick receives the populator's current state.
                entry.onClick.invoke(populator.getState());
                return true;
            default:
                // Any kind other than 0 or 1 runs the text classification's action with the
                // context.
                TextActions.performAction((Context)this.target, (TextClassification)this.payload);
                return true;
        }
    }
}
