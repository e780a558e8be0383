// Stand-in for Jetpack Compose UI's AndroidComposeViewStartDragAndDropN (Compose is not served) under
// the name the program's code gives it (dragdrop.DragCompat): starts the view's drag and drop with the
// transfer data's clip (none when no data is given) and the shadow builder.
package dragdrop

import android.content.ClipData
import android.view.View

object DragCompat {
    @JvmStatic
    fun startDragAndDrop(view: View, transferData: ClipData?, shadowBuilder: View.DragShadowBuilder): Boolean =
        view.startDragAndDrop(transferData, shadowBuilder, null, 0)
}
