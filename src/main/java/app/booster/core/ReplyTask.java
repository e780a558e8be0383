/*
 * Runnable that reports one verification result back to VerifySettings. It logs failure for a
 * nonzero error type, failure for a null message, and success with the message otherwise.
 */
package app.booster.core;

public final class ReplyTask implements Runnable {
    public final VerifySettings sender;
    public final int errorType;
    public final com.dallevex.mtp.hyns.LinkType linkType;
    public final int errorCode;
    public final String message;

    public ReplyTask(VerifySettings verifier, int i, com.dallevex.mtp.hyns.LinkType linkType, int i2, String str) {
        this.sender = verifier;
        this.errorType = i;
        this.linkType = linkType;
        this.errorCode = i2;
        this.message = str;
    }

    @Override
    public final void run() {
        String str;
        com.dallevex.mtp.hyns.LinkType linkType = this.linkType;
        VerifySettings verifySettings = this.sender;
        int errorType = this.errorType;
        // Any nonzero errorType counts as failure even if a message arrived; for example,
        // errorCode 5 with errorType 2 logs "failed, errorCode:5, errorType:2".
        if (errorType != 0) {
            str = "failed, errorCode:" + this.errorCode + ", errorType:" + this.errorType;
            VerifySettings.logUnVerifyResult(verifySettings, linkType, false, str);
            return;
        }
        String message = this.message;
        // An empty but non-null message still counts as success.
        if (message == null) {
            VerifySettings.logUnVerifyResult(verifySettings, linkType, false, "net req suc, rsp.msg empty, unVerify failed");
        } else {
            VerifySettings.logUnVerifyResult(verifySettings, linkType, true, message);
        }
    }
}
