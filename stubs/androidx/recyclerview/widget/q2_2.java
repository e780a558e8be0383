// Stand-in: RecyclerView.ViewHolder (served recyclerview 1.2.1) under the minified class name the
// code extends (androidx.recyclerview.widget.q2_2).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class q2_2 extends RecyclerView.ViewHolder {
    public q2_2(View itemView) {
        super(itemView);
    }
}
