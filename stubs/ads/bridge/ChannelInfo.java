package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. The user and app ids a channel was opened with. */
public class ChannelInfo {
    public String userId;
    public String appId;

    public String getUserId() {
        return userId;
    }

    public String getAppId() {
        return appId;
    }
}
