package callbacks;

/**
 * Who follows one feedback upload (app.info.MainThreadPoster posts its messages and result codes to
 * it on the main thread): the feedback screen's app.feedback.FeedbackUploadTracker, through
 * upload.UploadListener. It declares no callbacks; the posted tasks reach the tracker itself.
 */
public interface FlagSupplier {
}
