/*
 * Declares a WUP service interface bound to WupProtocol under the proxy name "hysignalconfig".
 */
package com.dallevex.mtp.hyns.miniprogram.jce.api;

import com.dallevex.mtp.hyns.Bind;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupProxyName;

@Bind(WupProtocol.class)
@WupProxyName("hysignalconfig")
public interface WSProxy {

    NSCall<Void> test();
}
