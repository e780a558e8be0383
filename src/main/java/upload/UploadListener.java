package upload;

/**
 * What the feedback SDK's upload (com.dallevex.mtp.feedback's sender) is handed to follow one
 * feedback upload: app.feedback.FeedbackUploadTracker. The tracker's progress and result reach
 * the feedback screen through the app's own tasks (app.task5.DispatchTask kinds 14/15), so the
 * type declares no callbacks of its own.
 */
public interface UploadListener extends listener.FeedbackListener {
}
