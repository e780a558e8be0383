// Stand-in for the Bugly crash SDK's crash manager, as CrashUploadThread reads it: the uploader
// that it hands stored crashes to.
package app.monitor;

public final class CrashUploadManager {
    public Object uploader = new CrashUploader();
}
