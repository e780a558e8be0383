// Stand-in: the Bugly crash SDK's hot-patch info.
package vellevel;

public final class PatchInfo {
    private static final PatchInfo instance = new PatchInfo();

    public volatile String patchNum;

    public static PatchInfo getInstance() {
        return instance;
    }

    public String currentPatchNum() {
        return patchNum;
    }
}
