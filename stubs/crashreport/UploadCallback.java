// Stand-in: the Bugly crash SDK's upload listener (handed to the builder; the stand-in SDK uploads
// nothing, so it is never called).
package crashreport;

public class UploadCallback {
    public final int kind;

    public UploadCallback(int kind) {
        this.kind = kind;
    }
}
