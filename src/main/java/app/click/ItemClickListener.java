/*
 * Handles clicks with one of four actions, chosen by kind, on an untyped target and data. It can
 * open a recommendation link from a normal item view or from a podium view and record the click.
 * It can launch a game sub-tool and report an analytics event carrying the game's details.
 * Otherwise it rebuilds and shows a popup menu of the views an overflow layout could not fit.
 * target and data are cast inside each branch, so the caller must pair kind with matching objects.
 * index is a list position in the first three branches and an icon inset in pixels in the last.
 */
package app.click;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPopup;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;

import collections.MapUtils;
import kotlin.Pair;
import app.dispatch.Dispatcher;
import report.EventMapBuilder;
import app.links.LooperHolder;
import app.log.VerificationLogger;
import app.menu.MenuItemClickAction;
import app.overflow.OverflowLayoutParams;
import app.push.MultiAdapter;
import app.views.ViewUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.overflow.OverflowLinearLayout;
import com.obsator.booster.GameTool;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.view.PZMainNormalItemView;
import com.obsator.view.PZMainPodiumBaseView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;
    public final int index;

    public ItemClickListener(int index, int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PZMainNormalItemView itemView = (PZMainNormalItemView)this.target;
                String url = (String)this.data;
                int position = index;
                int none = PZMainNormalItemView.NONE;
                Context context = itemView.getContext();
                // The link opens with the item view's own context before the tracking call records
                // the click with the same url and position.
                LooperHolder.openLink(context, url);
                PZMainNormalItemView.trackRecommendButton(url, position, false);
                return;
            }
            case 1: {
                PZMainPodiumBaseView podiumView = (PZMainPodiumBaseView)this.target;
                String url = (String)this.data;
                int position = index;
                int defaultIndex = PZMainPodiumBaseView.DEFAULT_INDEX;
                Context context = podiumView.getContext();
                // Same order as kind 0: open first, then report. Only the view type and the
                // reporting call differ.
                LooperHolder.openLink(context, url);
                PZMainPodiumBaseView.reportRecommendClick(url, position, false);
                return;
            }
            case 2: {
                ToolsAdapter toolsAdapter = (ToolsAdapter)this.target;
                GameTool gameTool = (GameTool)this.data;
                int position = index;
                VerificationLogger logger = Dispatcher.logger;
                // The tool's link is dispatched first. The event below is reported only if
                // dispatch returns normally.
                Dispatcher.dispatch(toolsAdapter.context, new MultiAdapter(gameTool.link));
                // The event name depends on the page the adapter serves. Ordinal 0 gives the
                // booster name and ordinal 1 the detail name. Any other ordinal throws, so that
                // click then reports nothing.
                String eventName = switch (toolsAdapter.page.ordinal()) {
                    default: {
                        throw new androidx.emoji2.text.flatbuffer.a_2();
                    }
                    case 1: {
                        yield "dt_clck/detail/sub_tool";
                    }
                    case 0: {
                        yield "dt_clck/booster/sub_tool";
                    }
                };
                PageType pageType = toolsAdapter.toolKind;
                String pageName = pageType.name;
                ActionType actionType = ActionType.sub_tool;
                EventType eventType = EventType.click;
                String empty = "";
                LinkedHashMap map = EventMapBuilder.build(pageName, actionType, eventType, pageType, empty);
                // tools_name is read from the adapter's list at position, not from gameTool. An
                // out-of-range position therefore throws IndexOutOfBoundsException after the
                // dispatch has already happened.
                Pair toolsNameParam = new Pair("tools_name", ((GameTool)((List)toolsAdapter.tools).get(position)).name);
                ServiceGameInfo gameInfo = toolsAdapter.gameInfo;
                // A missing game info, or a missing field within it, becomes an empty string. All
                // four extra keys are therefore present in every report from this branch.
                String packageName = gameInfo != null && gameInfo.packageName != null ? gameInfo.packageName : empty;
                Pair packageNameParam = new Pair("package_name", packageName);
                String gameName = gameInfo != null && gameInfo.gameName != null ? gameInfo.gameName : empty;
                Pair gameNameParam = new Pair("game_name", gameName);
                String gameId = gameInfo != null && gameInfo.gameId != null ? gameInfo.gameId : empty;
                Pair gameIdParam = new Pair("game_id", gameId);
                // The four extra pairs are merged into the base map, which was built from the page
                // name, sub_tool action, click event and page type.
                Reporter.report(eventName, MapUtils.merge(map, MapUtils.toMap(toolsNameParam, packageNameParam, gameNameParam, gameIdParam)));
                return;
            }
            default: 
        }
        OverflowLinearLayout overflowLinearLayout = (OverflowLinearLayout)this.target;
        PopupMenu popupMenu = (PopupMenu)this.data;
        int inset = index;
        int layoutConstant = OverflowLinearLayout.e;
        MenuBuilder menuBuilder = popupMenu.a;
        // Clearing first makes each click rebuild the menu from scratch instead of adding to the
        // items from the previous click.
        menuBuilder.clear();
        MenuPopupHelper menuPopupHelper = popupMenu.b;
        menuPopupHelper.h = true;
        MenuPopup menuPopup = menuPopupHelper.j;
        if (menuPopup != null) {
            menuPopup.d(true);
        }
        // Rebuild the overflow menu from the views that do not fit
        Iterator iterator = ((LinkedHashSet<View>)overflowLinearLayout.d).iterator();
        while (iterator.hasNext()) {
            View child = (View)iterator.next();
            // Every overflowed child must carry OverflowLayoutParams. A child with any other
            // layout params makes the cast throw ClassCastException.
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            OverflowLayoutParams overflowLayoutParams = (OverflowLayoutParams)layoutParams;
            int titleRes = overflowLayoutParams.titleRes;
            CharSequence title = ViewUtils.titleOf(child, titleRes);
            MenuItemImpl menuItemImpl = menuBuilder.a(0, 0, 0, title);
            Drawable drawable = overflowLayoutParams.icon;
            if (drawable != null) {
                // The icon is padded by index on the left and right only. For example, index 8
                // adds 8 px on each side and none above or below.
                InsetDrawable insetDrawable = new InsetDrawable(drawable, inset, 0, inset, 0);
                menuItemImpl.setIcon(insetDrawable);
            }
            // Only Material buttons copy checkable and checked state into the menu item. Other
            // views leave the item's defaults.
            if (child instanceof MaterialButton) {
                boolean checkable = ((MaterialButton)child).j();
                menuItemImpl.setCheckable(checkable);
                boolean checked = ((MaterialButton)child).v;
                menuItemImpl.setChecked(checked);
            }
            // A disabled child yields a disabled menu item. The action attached next links the
            // item back to the child it stands for.
            menuItemImpl.setEnabled(child.isEnabled());
            MenuItemClickAction menuItemClickAction = new MenuItemClickAction(2, child, menuItemImpl);
            menuItemImpl.p = menuItemClickAction;
        }
        // The popup is shown only when it is not already showing. If no anchor view is set, it
        // throws instead of showing.
        boolean showing = menuPopupHelper.b();
        if (!showing) {
            View anchor = menuPopupHelper.f;
            if (anchor != null) {
                menuPopupHelper.d(0, 0, false, false);
            } else {
                IllegalStateException illegalStateException = new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                throw illegalStateException;
            }
        }
    }
}
