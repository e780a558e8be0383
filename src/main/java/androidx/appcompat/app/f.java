/*
 * Holds the settings for one dialog: the themed context with an inflater taken from it, plus an
 * icon, texts, views, click listeners and a list adapter. e reads l as the item listener and n to
 * decide whether an item click dismisses; o starts at -1.
 */
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.ListAdapter;

public final class f {
    public final ContextThemeWrapper a;
    public final LayoutInflater b;
    public Drawable c;
    public CharSequence d;
    public View e;
    public CharSequence f;
    public DialogInterface.OnClickListener g;
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    public ListAdapter j;
    public Object k;
    public DialogInterface.OnClickListener l;
    public View m;
    public boolean n;
    public int o = -1;

    public f(ContextThemeWrapper wrapper) {
        this.a = wrapper;
        // The inflater is taken from the ContextThemeWrapper, so layouts inflated with it use that
        // wrapper's theme.
        this.b = (LayoutInflater) wrapper.getSystemService("layout_inflater");
    }
}
