// Stand-in: the served emoji2 EmojiCompat under the minified name the code calls; each member hands
// on to the served class (d = isConfigured, a = get, c = getLoadState, h = registerInitCallback).
package androidx.emoji2.text;

public final class i_2 {
    private final EmojiCompat compat;

    private i_2(EmojiCompat compat) {
        this.compat = compat;
    }

    public static boolean d() {
        return EmojiCompat.isConfigured();
    }

    public static i_2 a() {
        return new i_2(EmojiCompat.get());
    }

    public int c() {
        return compat.getLoadState();
    }

    public void h(EmojiCompat.InitCallback callback) {
        compat.registerInitCallback(callback);
    }
}
