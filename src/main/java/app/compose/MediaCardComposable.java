/*
 * Function2 that passes all nine stored values to PlayerComposablesKt.MediaItem along with the
 * androidx.compose.runtime.u first argument, then returns Unit. The first flag word is sent as
 * k.J(flgParams | 1), and the second, flgParams2, is sent unchanged.
 */
package app.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.obsator.booster.pb.pz_config.nano.MediaInfo;

import compose.layout.Modifier2;

public final class MediaCardComposable implements Function2 {
    public final MediaInfo mediaInfo;
    public final Object falgParam;
    public final boolean health;
    public final Object lambda1;
    public final String lambda2;
    public final Modifier2 lambda3;
    public final Function1 lambda4;
    public final int flgParams;
    public final int flgParams2;


    /**
     * Constructor arguments map to fields by position, not by name: obj goes to falgParam, z to
     * health, obj2 to lambda1, str to lambda2, modifier2 to lambda3 and lambda to lambda4.
     */
    public MediaCardComposable(Object obj, boolean z, MediaInfo mediaInfo, Object obj2, String str, Modifier2 modifier2, Function1 lambda, int i, int defaultFlags) {
        this.falgParam = obj;
        this.health = z;
        this.mediaInfo = mediaInfo;
        this.lambda1 = obj2;
        this.lambda2 = str;
        this.lambda3 = modifier2;
        this.lambda4 = lambda;
        this.flgParams = i;
        this.flgParams2 = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.u uVar = (androidx.compose.runtime.u) obj;
        ((Integer) obj2).getClass();
        // Worked example: flgParams 6 is passed as k.J(7), while flgParams2 is passed as it is.
        PlayerComposablesKt.MediaItem(this.falgParam, this.health, this.mediaInfo, this.lambda1, this.lambda2, this.lambda3, this.lambda4, uVar, androidx.compose.runtime.k.J(this.flgParams | 1), this.flgParams2);
        return Unit.INSTANCE;
    }
}
