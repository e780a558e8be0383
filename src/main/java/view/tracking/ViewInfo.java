/*
 * Captures a view's canonical class name and a vw0 wrapping the view, and always tags the type as
 * ViewType.OTHER. The name is null for anonymous or local view classes.
 */
package view.tracking;

import android.view.View;

import adsession.ViewType;

import com.google.android.gms.internal.ads.vw0;

public final class ViewInfo {
    public final String className;
    public final ViewType viewType;
    public final vw0 viewRef;

    public ViewInfo(View view) {
        this.viewRef = new vw0(view);
        this.className = view.getClass().getCanonicalName();
        this.viewType = ViewType.OTHER;
    }
}
