package app.shape;

/**
 * The booster's log hook that app.booster5.GameListStore sets as com.bumptech.glide.h_2.c (kind 29):
 * while it is set, the booster's logs go through LogSink instead of android.util.Log. Only its
 * presence is read.
 */
public final class IntValue {
    public final int kind;

    public IntValue(int kind) {
        this.kind = kind;
    }
}
