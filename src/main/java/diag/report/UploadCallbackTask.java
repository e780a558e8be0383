/*
 * Delivers one upload-listener callback chosen by the type code: 1 calls onSuccess, 3 calls
 * onStart, 0, 2 and 4 report failure codes -4, -3 and -1, and any other value reports failure code
 * 1.
 */
package diag.report;

import com.tencent.tddiag.protocol.UploadListener;

public final class UploadCallbackTask implements Runnable {


    public final UploadListener listener;

    public final int type;

    public UploadCallbackTask(UploadListener listener, int res) {
        this.type = res;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                this.listener.onFailure(-4);
                break;
            case 1:
                this.listener.onSuccess();
                break;

            case 2:
                this.listener.onFailure(-3);
                break;

            case 3:
                this.listener.onStart();
                break;

            case 4:
                this.listener.onFailure(-1);
                break;

            default:
                this.listener.onFailure(1);
                break;
        }
    }
}
