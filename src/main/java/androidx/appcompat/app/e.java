/*
 * On a list item click, the clicked position and the dialog are passed to the builder's listener
 * l. The dialog is then dismissed unless the builder's n flag is set.
 */
package androidx.appcompat.app;

import android.view.View;
import android.widget.AdapterView;

public final class e implements AdapterView.OnItemClickListener {
    public final f c;
    public final AlertController b;

    public e(f builderRef, AlertController dialogRef) {
        this.c = builderRef;
        this.b = dialogRef;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        c.l.onClick(b.mDialog, position);
        if (!c.n) {
            b.mDialog.dismiss();
        }
    }
}
