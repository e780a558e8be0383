package listener;

import callbacks.FlagSupplier;

/**
 * The listener a feedback send and its log upload report to (FeedbackManager$2, LogUploadFunc): the
 * tracker the feedback screen hands to FeedbackSender.sendFeedback (upload.UploadListener).
 */
public interface FeedbackListener extends FlagSupplier {
}
