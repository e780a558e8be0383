package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * The tooltip of a view before API 26: l is the handler whose tooltip is pending, m the one showing.
 * A long click shows the text (as a short toast), hovering out hides it.
 */
public final class o3_2 implements View.OnLongClickListener, View.OnHoverListener {
    public static o3_2 l;
    public static o3_2 m;

    public final View b;
    private final CharSequence text;
    private Toast shown;

    public o3_2(View view, CharSequence text) {
        this.b = view;
        this.text = text;
        view.setOnLongClickListener(this);
        view.setOnHoverListener(this);
    }

    /** Makes handler the pending one (null: none). */
    public static void b(o3_2 handler) {
        l = handler;
    }

    /** Hides the tooltip shown for this view. */
    public void a() {
        if (m == this) {
            m = null;
        }
        if (shown != null) {
            shown.cancel();
            shown = null;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (m != null && m != this) {
            m.a();
        }
        m = this;
        shown = Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT);
        shown.show();
        return true;
    }

    @Override
    public boolean onHover(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            a();
        }
        return false;
    }
}
