/*
 * Holds a session's views and reports changes to every manager in the session. add and addAll call
 * each manager's trackView with true before storing the views, and removal by index calls it with
 * false after the entry is gone. Removing by object only drops the entry and tells no manager. The
 * lookup overrides answer not found for objects that are not Views.
 */
package screenshot;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ViewList extends ArrayList {
    public final ReplaySession owner;

    public ViewList(ReplaySession owner) {
        this.owner = owner;
    }

    @Override
    public final boolean add(Object element) {
        View view = (View) element;
        // A null view throws here before any manager sees it. Because managers are told before the
        // list changes, a failing trackView leaves the view out of the list.
        Intrinsics.checkNotNullParameter(view, "element");
        ReplaySession session = this.owner;
        Iterator it = session.managers.iterator();
        while (it.hasNext()) {
            ((ReplayManager) it.next()).trackView(view, true);
        }
        return super.add(view);
    }

    @Override
    public final boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        ReplaySession session = this.owner;
        for (ReplayManager tracker : (Iterable<ReplayManager>) session.managers) {
            Iterator it = elements.iterator();
            while (it.hasNext()) {
                tracker.trackView((View) it.next(), true);
            }
        }
        return super.addAll(elements);
    }

    @Override
    public boolean contains(Object obj) {
        return obj instanceof View ? super.contains((View) obj) : false;
    }

    @Override
    public int indexOf(Object obj) {
        return obj instanceof View ? super.indexOf((View) obj) : -1;
    }

    @Override
    public int lastIndexOf(Object obj) {
        return obj instanceof View ? super.lastIndexOf((View) obj) : -1;
    }

    @Override
    public final Object remove(int i) {
        Object obj = super.remove(i);
        Intrinsics.checkNotNullExpressionValue(obj, "super.removeAt(index)");
        View view = (View) obj;
        Iterator it = ((ReplaySession) this.owner).managers.iterator();
        while (it.hasNext()) {
            ((ReplayManager) it.next()).trackView(view, false);
        }
        return view;
    }

    @Override
    public boolean remove(Object obj) {
        return obj instanceof View ? super.remove((View) obj) : false;
    }
}
