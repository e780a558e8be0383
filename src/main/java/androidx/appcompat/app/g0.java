/*
 * Mutable state record with no methods. It ties an e0 frame, two views, a PanelMenu with its
 * presenter, a ThemedContext and a Bundle to plain int and boolean fields.
 */
package androidx.appcompat.app;

import android.os.Bundle;
import android.view.View;

import menu.PanelMenu;
import menu.PanelMenuPresenter;
import view.ThemedContext;

public final class g0 {
    public int a;
    public int b;
    public int c;
    public int d;
    public e0 e;
    public View f;
    public View g;
    public PanelMenu h;
    public PanelMenuPresenter i;
    public ThemedContext j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public Bundle p;
}
