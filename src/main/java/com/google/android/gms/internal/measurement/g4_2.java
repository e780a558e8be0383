package com.google.android.gms.internal.measurement;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import app.channel.ChannelConfig;

import com.obsator.vip.pb.pc_member_svr.nano.CommonReq;
import com.obsator.vip.pb.pc_member_svr.nano.PcMemberSvrPB;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Locale helpers of the app under their short name.
 */
public final class g4_2 {
    private g4_2() {
    }

    /**
     * The device's system locale, read from the system configuration rather than from the app's
     * own locale; the JVM default when the system configuration has none.
     */
    public static Locale x() {
        try {
            Locale locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
            if (locale != null) {
                return locale;
            }
        } catch (RuntimeException e) {
            // Falls back below.
        }
        return Locale.getDefault();
    }

    /** The system locale's language tag (e.g. "en-US"), sent as the device's language. */
    public static String t() {
        return x().toLanguageTag();
    }

    /**
     * The common head of a membership (pc_member_svr) request for the signed-in user: user id and
     * login token, the mobile client type, and the device's alsara id and language as the common
     * params provider sends them in its head info header (Ual-Access-ProjectA, userInfo).
     */
    public static CommonReq h(ChannelConfig provider, long userId, String token) {
        CommonReq common = new CommonReq();
        common.userId = userId;
        common.token = token == null ? "" : token;
        common.clientType = PcMemberSvrPB.CLIENT_TYPE_PZ_MOBILE;
        common.language = t();
        String headInfo = provider == null ? null : provider.getHeaders().get("Ual-Access-ProjectA");
        if (headInfo != null) {
            try {
                JSONObject userInfo = new JSONObject(headInfo).optJSONObject("userInfo");
                if (userInfo != null) {
                    common.alsara = userInfo.optString("alsara", "");
                    common.language = userInfo.optString("language", common.language);
                }
            } catch (org.json.JSONException e) {
                // A head info that is no JSON object leaves the device fields empty.
            }
        }
        return common;
    }

    /**
     * The boost time a reward tier adds, as its text ("30 min": TaskCompleteDialog splits the
     * leading number from the unit); null when there is no tier or it names no time.
     */
    public static String o(android.content.Context context,
            com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.AddTaskInfo info) {
        if (info == null || info.addAccelerateTime == null) {
            return null;
        }
        String time = info.addAccelerateTime.trim();
        // The list chips show it with a leading "+"; the dialog shows the bare time.
        if (time.startsWith("+")) {
            time = time.substring(1).trim();
        }
        return time.isEmpty() ? null : time;
    }
}
