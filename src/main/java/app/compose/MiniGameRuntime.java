package app.compose;

/**
 * How the video player scales its picture into the view (PlayerViewFactory maps the ordinals to
 * the player view's resize modes: Fit to fit, Crop to zoom, Fill to fill).
 */
public enum MiniGameRuntime {
    Fit,
    Crop,
    Fill
}
