/*
 * Declares setters that push user identity and settings: the token and its type, uid, login flag,
 * dynamic config map and app source.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.Bind;
import com.dallevex.mtp.hyns.protocol.NSUserInfoProtocol;

import java.util.Map;

import app.netrequest.AbstractTransport;

@Bind(NSUserInfoProtocol.class)
public interface NSUserInfoApi {
    void updateTokenType(int type);

    void updateToken(String token);

    /**
     * @param uid 用户uid
     */
    void updateUid(long uid);

    /**
     * 更新登录状态
     *
     * @param isLogin true:登录  false:没登录
     */
    void updateIsLogin(boolean isLogin);

    /**
     * Deprecated bulk update that takes an AbstractTransport; the per-field setters above set
     * token, type and uid separately.
     */
    @Deprecated
    void updateUserInfo(AbstractTransport userInfo);

    /**
     * 更新动态config
     */
    void updateDynamicConfig(Map<String, String> configMap);

    /**
     * 更新appSource信息
     */
    void updateAppSrc(String appSrc);
}
