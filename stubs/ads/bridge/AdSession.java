package ads.bridge;

import java.util.List;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. No script session runs here. */
public class AdSession {
    /** The session's script configuration. */
    public Config2 config;

    /** Would show the session's ad with the given id; the stand-in holds no ad, so nothing is shown. */
    public static void showAd(AdSession session, String adId, boolean muted, boolean fromUser, List args) {
    }

    /** The session's id. */
    public String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    /** The channel the session talks through. */
    public Channel channel = new Channel();

    /** Would send a script event to the session's page; no page runs here, so nothing is sent. */
    public void sendEvent(String name, org.json.JSONObject data) {
    }
}
