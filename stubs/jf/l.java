// Glide's Util checks under the minified name the code uses (Glide is served): a hands on to assertMainThread.
package jf;

public final class l {
    private l() {
    }

    public static void a() {
        com.bumptech.glide.util.Util.assertMainThread();
    }
}
