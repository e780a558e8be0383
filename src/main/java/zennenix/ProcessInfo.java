/*
 * Mutable record of a process launch: names, launch ids, host, foreground and network state, exit
 * code, app version, patch number and user data as JSON, printed by toString as comma-separated
 * name = value pairs.
 */
package zennenix;

import org.json.JSONObject;

public final class ProcessInfo {
    public String appVersion;
    public String processName;
    public String launchId;
    public String type = "";
    public String processLaunchId;
    public String host;
    public String frontState;
    public String netState;
    public int netLevel;
    public int netSubState;
    public int exitCode;
    public String hotPatchNum;
    public JSONObject userData;

    /**
     * Strings start empty rather than null and exitCode at -1, so toString prints no null for them
     * until a field is reassigned; netLevel and netSubState start at 0.
     */
    public ProcessInfo() {
        this.processName = "";
        this.launchId = "";
        this.type = "";
        this.processLaunchId = "";
        this.host = "";
        this.frontState = "";
        this.netState = "";
        this.exitCode = -1;
        this.appVersion = "";
        this.hotPatchNum = "";
        this.userData = new JSONObject();
    }

    @Override
    public String toString() {
        // netLevel and netSubState follow netState with no labels of their own, and
        // processLaunchId is labeled processLaunchID.
        return "processName = " + this.processName + ", processLaunchID = " + this.processLaunchId + ", host = " + this.host + ", frontState = " + this.frontState + ", netState = " + this.netState + "" + this.netLevel + "" + this.netSubState + ", appVersion = " + this.appVersion + ", hotPatchNum = " + this.hotPatchNum + ", userData = " + this.userData + ", launchID = " + this.launchId + ", type = " + this.type;
    }

}
