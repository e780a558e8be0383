package textmenu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.textclassifier.TextClassification

/** Runs what the text classifier offers for a selected text. */
object TextActions {
    /**
     * Runs [classification]'s primary action: its first remote action (Android P and later), else
     * its intent.
     */
    @JvmStatic
    fun performAction(context: Context, classification: TextClassification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val action = classification.actions.firstOrNull()
            if (action != null) {
                action.actionIntent.send()
                return
            }
        }
        @Suppress("DEPRECATION")
        val intent = classification.intent ?: return
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
