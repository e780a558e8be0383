package app.monitor5

/**
 * The big-bitmap matcher's drawable mappers are app.monitor.DrawableMapper under the name the
 * layout listener gives them: applyBackground maps a view's background, applyDrawable an
 * ImageView's image.
 */
typealias MiniGameRuntime = app.monitor.DrawableMapper
