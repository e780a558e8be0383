/*
 * Declares getConfig, which takes a GetConfigReq and returns an NSCall typed to GetConfigRsp;
 * annotations bind it to servant "wupui" and WupProtocol.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.Bind;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

@WupServant("wupui")
@Bind(WupProtocol.class)
public interface ConfigCenter {
    NSCall<GetConfigRsp> getConfig(GetConfigReq req);
}
