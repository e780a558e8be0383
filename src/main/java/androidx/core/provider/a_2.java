package androidx.core.provider;

import com.tencent.tddiag.protocol.UploadListener;

/**
 * A posted failure callback with its code. Kind 0: a font request failed
 * (FontsContractCompat.FontRequestCallback.onTypefaceRequestFailed); kind 5: a diagnosis log upload
 * failed (UploadListener.onFailure).
 */
public final class a_2 implements Runnable {
    public final Object callback;
    public final int code;
    public final int kind;

    public a_2(Object callback, int code, int kind) {
        this.callback = callback;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((FontsContractCompat.FontRequestCallback) callback).onTypefaceRequestFailed(code);
                return;
            case 5:
                ((UploadListener) callback).onFailure(code);
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
