/*
 * Routes a view click to one of six behaviours chosen by b, with c holding the object the chosen
 * branch casts and changes. Role 0 copies and sends the Message stored for the clicked one of
 * three views, then always sends message 1 on handler D. Role 1 swaps a calendar mode between 1
 * and 2, and roles 2 and 3 pass a menu item to a q call and check it depending on the result. Role
 * 4 edits a map of track overrides, and every other value calls ClickTarget.handleClick.
 */
package androidx.appcompat.app;

import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.media3.ui.TrackSelectionView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import collect.ListFactory;
import locale.ClickTarget;
import menu.MenuItemData;
import selection.TrackViewTag;
import tracks.MediaTrackGroup;
import tracks.TrackGroupEntry;
import tracks.TrackOverride;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;

public final class d_2 implements View.OnClickListener {
    /**
     * b is the role. Any value other than 0 to 4 takes the default branch.
     */
    public final int b;
    public final Object c;

    public d_2(Object target, int type) {
        this.b = type;
        this.c = target;
    }

    /**
     * requireNonNull makes a null target fail here with NullPointerException, not later on the
     * first click.
     */
    public d_2(ClickTarget target) {
        this.b = 5;
        Objects.requireNonNull(target);
        this.c = target;
    }

    @Override
    public final void onClick(View v) {
        switch (b) {
            case 0: {
                i dialog = (i) c;
                Message msg;
                // Each view is matched only when its stored Message exists. Message.obtain copies
                // that Message, so the stored one can be sent again on later clicks.
                if (v == dialog.h && dialog.j != null) {
                    msg = Message.obtain(dialog.j);
                } else if (v == dialog.k && dialog.m != null) {
                    msg = Message.obtain(dialog.m);
                } else if (v == dialog.n && dialog.p != null) {
                    msg = Message.obtain(dialog.p);
                } else {
                    msg = null;
                }
                if (msg != null) msg.sendToTarget();
                // This message goes out whether or not any button Message was sent.
                dialog.D.obtainMessage(1, dialog.b).sendToTarget();
                break;
            }
            case 1: {
                MaterialCalendar cal = (MaterialCalendar) c;
                int mode = cal.h;
                // Mode 2 becomes 1 and 1 becomes 2. Any other mode is left as it is, but f is
                // still called with the view.
                if (mode == 2) cal.e(1);
                else if (mode == 1) cal.e(2);
                cal.f(cal.getView());
                break;
            }
            case 2: {
                NavigationMenuItemView item = (NavigationMenuItemView) v;
                com.google.android.material.internal.u menu = (com.google.android.material.internal.u) c;
                com.google.android.material.internal.m presenter = menu.f;
                // presenter.v is set true only for the duration of the q call and the checking
                // below, then set false again.
                if (presenter != null) presenter.v = true;
                MenuItemData itemData = item.getItemData();
                boolean handled = menu.d.q(itemData, menu, 0);
                boolean result;
                // The item becomes checked only if it is checkable and q reported it handled. Only
                // then does menu.d(false) run.
                if (itemData != null && itemData.isCheckable() && handled) {
                    menu.f.i(itemData);
                    result = true;
                } else {
                    result = false;
                }
                com.google.android.material.internal.m presenter2 = menu.f;
                if (presenter2 != null) presenter2.v = false;
                if (result) menu.d(false);
                break;
            }
            case 3: {
                MenuItemData itemData = ((NavigationBarItemView) v).getItemData();
                NavigationBarMenuView menuView = (NavigationBarMenuView) c;
                boolean handled = menuView.N.a.q(itemData, menuView.M, 0);
                // A checkable item is checked when q did not handle it, or when it already reports
                // itself checked.
                if (itemData != null && itemData.isCheckable() && (!handled || itemData.isChecked())) {
                    menuView.setCheckedItem(itemData);
                }
                break;
            }
            case 4: {
                TrackSelectionView view = (TrackSelectionView) c;
                HashMap map = view.h;
                CheckedTextView allOverridesView = view.d;
                // The all-overrides view sets m and clears every override. The view e clears them
                // with m false.
                if (v == allOverridesView) {
                    view.m = true;
                    map.clear();
                } else {
                    boolean isTrackTypeAllowed;
                    boolean checked;
                    if (v == view.e) {
                        view.m = false;
                        map.clear();
                    } else {
                        view.m = false;
                        Object tag = v.getTag();
                        // getClass() throws NullPointerException here if the clicked view has no
                        // tag.
                        tag.getClass();
                        TrackViewTag track = (TrackViewTag) tag;
                        TrackGroupEntry trackGroup = track.group;
                        MediaTrackGroup mediaTrackGroup = trackGroup.mediaGroup;
                        int trackIndex = track.trackIndex;
                        TrackOverride existing = (TrackOverride) map.get(mediaTrackGroup);
                        if (existing == null) {
                            // When j is false, adding an override for a new group first drops all
                            // others, so at most one group holds an override.
                            if (!view.j && map.size() > 0) {
                                map.clear();
                            }
                            map.put(mediaTrackGroup, new TrackOverride(mediaTrackGroup, ListFactory.single(trackIndex)));
                        } else {
                            ArrayList trackList = new ArrayList(existing.trackIndices);
                            isTrackTypeAllowed = ((CheckedTextView) v).isChecked();
                            // A track may be removed only when the group is adaptive (i and
                            // adaptiveSupported) or several groups may be overridden (j and more
                            // than one entry in g).
                            int rendererType = (view.i && trackGroup.adaptiveSupported) ? 1 : 0;
                            checked = ((rendererType == 1) || (view.j && view.g.size() > 1)) ? true : false;
                            // Unchecking removes the index; for example, [0, 2] with 2 clicked
                            // becomes [0], and clicking 0 after that removes the group's entry. A
                            // checked track that may not be removed is left unchanged.
                            if (isTrackTypeAllowed && checked) {
                                trackList.remove(Integer.valueOf(trackIndex));
                                if (trackList.isEmpty()) {
                                    map.remove(mediaTrackGroup);
                                } else {
                                    map.put(mediaTrackGroup, new TrackOverride(mediaTrackGroup, trackList));
                                }
                            } else if (!isTrackTypeAllowed) {
                                // Checking a track in an adaptive group adds it to the list.
                                // Otherwise it replaces the list with just this index.
                                if (rendererType == 1) {
                                    trackList.add(Integer.valueOf(trackIndex));
                                    map.put(mediaTrackGroup, new TrackOverride(mediaTrackGroup, trackList));
                                } else {
                                    map.put(mediaTrackGroup, new TrackOverride(mediaTrackGroup, ListFactory.single(trackIndex)));
                                }
                            }
                        }
                    }
                }
                // a() runs after every path of this role, including clicks that changed nothing.
                view.a();
                break;
            }
            default: {
                ClickTarget clickTarget = (ClickTarget) c;
                clickTarget.handleClick();
                break;
            }
        }
    }
}
