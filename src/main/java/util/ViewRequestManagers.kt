package util

import android.view.View
import coil.base.R
import request.RequestManager

/** Each view's request manager, kept in the view's coil_request_manager tag (made on first use). */
object ViewRequestManagers {
    @JvmStatic
    fun forView(view: View): RequestManager {
        (view.getTag(R.id.coil_request_manager) as? RequestManager)?.let { return it }
        synchronized(view) {
            var manager = view.getTag(R.id.coil_request_manager) as? RequestManager
            if (manager == null) {
                manager = RequestManager(view)
                view.addOnAttachStateChangeListener(manager)
                view.setTag(R.id.coil_request_manager, manager)
            }
            return manager
        }
    }
}
