package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.hyns.Bind;

/**
 * The WUP protocol: unipacket requests (UnipacketProtocol) for the interfaces that name their
 * servant (@WupServant or @WupProxyName) or are bound to this protocol.
 */
public class WupProtocol extends UnipacketProtocol {

    @Override
    public boolean accept(Class<?> destInterface) {
        Bind bind = destInterface.getAnnotation(Bind.class);
        return (bind != null && bind.value() == WupProtocol.class)
                || destInterface.isAnnotationPresent(WupServant.class)
                || destInterface.isAnnotationPresent(WupProxyName.class);
    }
}
