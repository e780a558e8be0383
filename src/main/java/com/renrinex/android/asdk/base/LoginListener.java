package com.renrinex.android.asdk.base;

import app.EndpointType;

public interface LoginListener extends ASDKPublic {
    /**
     * Constant sentinel for an unassigned loginId, shared by every implementer.
     */
    String LOGIN_ID_UN_ASSIGNED = "Unassigned";

    EndpointType Companion = EndpointType.INSTANCE;

    void onFailed(String loginId, Throwable error);

    void onSucceed(String loginId, LoginUserInfo userInfo);
}
