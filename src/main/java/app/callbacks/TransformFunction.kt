/*
 * Two callbacks over one TransformOwner: case 0 marks it dirty and runs its invalidate callback,
 * and any other case draws its root into the given scope, scaled by scaleX and scaleY.
 */
package app.callbacks

import app.drawing.DrawingScope
import app.drawing.DrawingTransform
import app.drawutil.CanvasRestorer

class TransformFunction(private val owner: TransformOwner, private val caseId: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (caseId) {
        0 -> {
            val entry = owner
            // dirty is set before the callback runs, so the callback already sees it.
            entry.dirty = true
            val event = entry.invalidateCallback as () -> Unit
            event.invoke()
            Unit
        }
        else -> {
            val self = input as DrawingScope
            val entry = owner
            val decorations = entry.root
            val w2 = entry.scaleX
            val h2 = entry.scaleY
            val layoutParameters = self.drawContext()
            val previousSize = layoutParameters.size()
            // save is called before the try, so the restore in finally always has a matching save
            // and also runs when draw throws.
            layoutParameters.canvas().save()
            // Draws the root scaled from the origin, then restores the canvas and size.
            try {
                (layoutParameters.transform as DrawingTransform).scale(0L, w2, h2)
                decorations.draw(self)
            } finally {
                CanvasRestorer.restore(layoutParameters, previousSize)
            }
            Unit
        }
    }
}
