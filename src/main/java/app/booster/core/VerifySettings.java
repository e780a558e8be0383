/*
 * Starts token verification and logs each step and outcome under the "NetService-NSVerify" tag.
 * startVerify tags a run with a random id and warns about a missing guid, ua or appSrc. It then
 * checks the signal user info: a missing user, a non-positive uid or an empty token ends the run
 * with a logged failure. Otherwise it submits a VerifyRequest carrying this object.
 * logVerifyResult and logUnVerifyResult give DEF_PUSH_LONG_LINK separate error and success
 * messages. Each log call catches UnsatisfiedLinkError, so a missing native logger never aborts
 * the flow.
 */
package app.booster.core;

import com.dallevex.lorvavel.wrapper.LorvaVelWrapper;
import com.dallevex.lorvavel.wrapper.LoginInfo;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.ConcurrentHashMap;

public final class VerifySettings {

    /**
     * ConcurrentHashMap rejects null keys and values, so entries put into these maps must be
     * non-null.
     */
    public final ConcurrentHashMap verifyCallbacks = new ConcurrentHashMap();

    public final ConcurrentHashMap verifyTasks = new ConcurrentHashMap();

    public final ConcurrentHashMap pendingVerifies = new ConcurrentHashMap();

    public final ConcurrentHashMap verifyListeners = new ConcurrentHashMap();

    /**
     * Other links get a single info line. Only for DEF_PUSH_LONG_LINK is success consulted:
     * failure is logged at error level, success at info level.
     */
    public static void logUnVerifyResult(VerifySettings settings, com.dallevex.mtp.hyns.LinkType linkType, boolean success, String errorMsg) {
        Object[] args;
        if (linkType != com.dallevex.mtp.hyns.LinkType.DEF_PUSH_LONG_LINK) {
            args = new Object[]{
                linkType.label, errorMsg
            };
            try {
                Log.i("NetService-NSVerify", "unVerify inner end, link:%s, err: %s", args);
            } catch (UnsatisfiedLinkError e) {
                // xlog native library not loaded
            }
        } else if (!success) {
            args = new Object[]{
                linkType.label, errorMsg
            };
            try {
                Log.e("NetService-NSVerify", "NS\u53cd\u6388\u4fe1\u5931\u8d25, NSUnVerify link:%s, err: %s", args);
            } catch (UnsatisfiedLinkError e) {
                // xlog native library not loaded
            }
        } else {
            args = new Object[]{
                linkType.label, errorMsg
            };
            try {
                Log.i("NetService-NSVerify", "NS\u53cd\u6388\u4fe1\u6210\u529f, NSUnVerify link:%s, err: %s", args);
            } catch (UnsatisfiedLinkError e) {
                // xlog native library not loaded
            }
        }
    }

    /**
     * Uses the same split as logUnVerifyResult, adding the id and code. Only a successful
     * DEF_PUSH_LONG_LINK verify does more than log.
     */
    public static void logVerifyResult(com.dallevex.mtp.hyns.LinkType linkType, boolean success, int code, String errorMsg, int verifyId) {
        Object[] args;
        if (linkType != com.dallevex.mtp.hyns.LinkType.DEF_PUSH_LONG_LINK) {
            args = new Object[]{
                Integer.valueOf(verifyId), linkType.label, Integer.valueOf(code), errorMsg
            };
            try {
                Log.i("NetService-NSVerify", "verify inner end, id:%d, link:%s, code:%d, err:%s", args);
            } catch (UnsatisfiedLinkError e) {
                // xlog native library not loaded
            }
        } else if (!success) {
            args = new Object[]{
                Integer.valueOf(verifyId), linkType.label, Integer.valueOf(code), errorMsg
            };
            try {
                Log.e("NetService-NSVerify", "NS\u6388\u4fe1\u5931\u8d25, verify id:%d, link:%s, code:%d, err:%s", args);
            } catch (UnsatisfiedLinkError e) {
                // xlog native library not loaded
            }
        } else {
            args = new Object[]{
                Integer.valueOf(verifyId), linkType.label, Integer.valueOf(code), errorMsg
            };
            try {
                Log.i("NetService-NSVerify", "NS\u6388\u4fe1\u6210\u529f, verify id:%d, link:%s, code:%d, err:%s", args);
            } catch (UnsatisfiedLinkError e) {
                // xlog native library not loaded
            }
            try {
                Log.i("NetService-NSVerify", "onVerifyTokenSucceed, pull history");
            } catch (UnsatisfiedLinkError e) {
                // xlog native library not loaded
            }
            // Reached only on a successful DEF_PUSH_LONG_LINK verify, after both info lines, so
            // message history is pulled once per such success.
            LorvaVelWrapper p = LorvaVelWrapper.getInstance();
            p.pullHistoryUidMsg();
        }
    }

    public final void startVerify() {
        int i;
        // Math.random() lies in [0, 1), so the id falls in 0..99; for example, 0.537 gives 53.7,
        // which truncates to 53. Two runs can share an id.
        int verifyId = (int) (Math.random() * 100.0D);
        StringBuilder linkNames = new StringBuilder();

        com.dallevex.mtp.hyns.LinkType[] linkTypes = com.dallevex.mtp.hyns.LinkUtils.linkTypes;
        // Reads the first four entries of the shared table, which must therefore hold at least
        // four. The joined text always ends with a separator, e.g. "A|B|C|D|".
        for (i = 0; i < 4; i++) {
            linkNames.append(linkTypes[i].label);
            linkNames.append("|");
        }
        Object[] args1 = {
            Integer.valueOf(verifyId), linkNames.toString()
        };
        try {
            Log.i("NetService-NSVerify", "verify start check, id:%d, links:%s", args1);
        } catch (UnsatisfiedLinkError e) {
            // xlog native library not loaded
        }
        // The guid, ua and appSrc checks only log an error; verification still proceeds with the
        // empty value.
        String guid = app.base.GuidStore.getInstance().guid;
        if (guid == null || guid.length() == 0) {
            Object[] args = {
               Integer.valueOf(verifyId)
            };
            try {
                Log.e("NetService-NSVerify", "verify guid empty, may fail, id:%d", args);
            } catch (UnsatisfiedLinkError e) {
                // xlog native library not loaded
            }
        }
        String ua = app.base.GuidStore.getInstance().ua;
        if (ua == null || ua.length() == 0) {
            Object[] args = {
               Integer.valueOf(verifyId)
            };
            try {
                Log.e("NetService-NSVerify", "verify UserInfo.ua empty, may fail, id:%d", args);
            } catch (UnsatisfiedLinkError e) {
                // xlog native library not loaded
            }
        }
        String appSrc = app.base.GuidStore.getInstance().appSrc;
        if (appSrc == null || appSrc.length() == 0) {
            Object[] args = {
               Integer.valueOf(verifyId)
            };
            try {
                Log.e("NetService-NSVerify", "verify UserInfo.appSrc empty, may fail, id:%d", args);
            } catch (UnsatisfiedLinkError e) {
                // xlog native library not loaded
            }
        }
        LorvaVelWrapper lorvaVelWrapper = LorvaVelWrapper.getInstance();

        LoginInfo userInfo = lorvaVelWrapper.getSignalWrapUserInfo();
        // Every early failure below is reported as an unsuccessful DEF_PUSH_LONG_LINK verify, so
        // it takes the error branch of logVerifyResult. Codes -10, -11 and -12 tell the three
        // checks apart.
        com.dallevex.mtp.hyns.LinkType linkType = com.dallevex.mtp.hyns.LinkType.DEF_PUSH_LONG_LINK;
        if (userInfo == null) {
            logVerifyResult(linkType, false, -10, "UserInfo empty", verifyId);
        } else if (userInfo.uid <= 0) {
            logVerifyResult(linkType, false, -11, "UserInfo.uid<=0 ", verifyId);
        } else if (userInfo.token == null || userInfo.token.length() == 0) {
            logVerifyResult(linkType, false, -12, "UserInfo.token empty", verifyId);
        } else {
            // the token itself is kept out of the log
            Object[] args = {
                Integer.valueOf(verifyId), Long.valueOf(userInfo.uid), ua, appSrc, "***", Integer.valueOf(userInfo.tokenType), guid
            };

            try {
                // The seven values fill the seven placeholders in order. A ua, appSrc or guid that
                // was warned about above appears here empty.
                Log.i("NetService-NSVerify", "verify will verify, id:%d, uid:%d, ua:%s, appSrc:%s, token:%s, tokenType:%d, guid:%s", args);
            } catch (UnsatisfiedLinkError e) {
                // xlog native library not loaded
            }
            // The request gets the same id, the whole link table rather than only the four logged
            // entries, this object and the user info.
            signalcore.TaskExecutor.submit(new com.dallevex.lorvavel.wrapper.VerifyRequest(verifyId, 5, this, linkTypes, userInfo));
        }
    }
}
