/*
 * Declares the launch-time queries for the custom Guid and the current public IP, plus adding and
 * removing GuidObserver instances that watch for Guid changes.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.Bind;
import com.dallevex.mtp.hyns.protocol.NSLaunchProtocol;

import transport.GuidObserver;

@Bind(NSLaunchProtocol.class)
public interface NSLaunchApi {
    /**
     * 获取自定义的Guid
     */
    String getGuid();

    /**
     * 获取当前的外网Ip
     */
    String getClientIp();
    /**
     * Guid 变更观察者
     */
    void addGuidListener(GuidObserver guidListener);

    /**
     * Guid 观察者解绑
     */
    void removeGuidListener(GuidObserver guidListener);
}
