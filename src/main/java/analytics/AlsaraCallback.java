package analytics;

import android.text.TextUtils;

import app.booster.BoosterManager;
import app.booster.network.SessionStore;
import app.log.TaggedLog;

import app.booster5.GameListStore;

import alsara.Alsara36Callback;
import alsara.AlsaraManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Alsara listener whose action is chosen by type: 0 publishes the payload string as a public param,
 * any other value updates the user id for the GameListStore payload.
 */
public final class AlsaraCallback implements Alsara36Callback {

    public final int type;
    public final Object payload;

    public AlsaraCallback(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void onAlsara36Get() {
        switch (type) {
            case 0:
                String alsara = (String) this.payload;
                com.tencent.beacon.pack.d_2.u("onAlsara36Get, ", AlsaraManager.getInstance().getAlsara36Cache(), PublicParams.logger, 4);
                // The payload given at construction is stored, not the value read from
                // AlsaraManager.
                PublicParams.putParam("aqimei", alsara);
                return;
            default:
                // Store the Alsara36 value as user id once it is available.
                TaggedLog.info(
                        "AcmeSolteZoLog|SolteZoLog",
                        "--AcmeSolteZo--refreshInstalledAppList--onAlsara36Get---" + AlsaraManager.getInstance().getAlsara36Cache());
                // Removes itself so the user id is updated once; the removal holds the list's lock,
                // as AlsaraManager's add and snapshot do.
                synchronized (AlsaraManager.getInstance().alsara36Callbacks) {
                    AlsaraManager.getInstance().alsara36Callbacks.remove(this);
                }
                GameListStore manager = (GameListStore) this.payload;
                String alsaraStr = AlsaraManager.getInstance().getAlsara36Cache();
                Intrinsics.checkNotNullExpressionValue(alsaraStr, "getAlsara36Cache(...)");
                manager.logger.log(4, "updateUserId, ".concat(alsaraStr));
                BoosterManager bm = BoosterManager.INSTANCE;
                // customAddress is set even when the Alsara36 value is empty.
                BoosterManager.customAddress = alsaraStr;
                String sessionId = SessionStore.cachedSessionId;
                // An empty value leaves the cached and persisted user id unchanged.
                if (!TextUtils.isEmpty(alsaraStr)) {
                    SessionStore.cachedUserId = alsaraStr;
                    SessionStore.getPreferences().edit().putString("userId", alsaraStr).apply();
                    return;
                }
                return;
        }
    }
}
