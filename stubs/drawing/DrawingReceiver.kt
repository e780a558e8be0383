// Stand-in for Jetpack Compose UI's ContentDrawScope (not served) under the name drawing.DrawingReceiver that
// app.interop.MultiLambda draws into: its draw target and its own content ([content] draws it).
package drawing

import shared.DrawTarget

class DrawingReceiver(private val target: DrawTarget, private val content: (DrawTarget) -> Unit) {
    fun drawTarget(): DrawTarget = target

    fun drawContent() = content(target)
}

/** A holder of the draw target a layer draws into (the owner of a DrawTarget). */
class AdQueue(@JvmField val target: Any?)
