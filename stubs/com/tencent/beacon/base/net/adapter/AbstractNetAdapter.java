// Stand-in: the Beacon analytics SDK's network adapter slot (BeaconConfig.setHttpAdapter takes one; the SDK,
// not rebuilt, hands each report batch to it).
package com.tencent.beacon.base.net.adapter;

import com.tencent.beacon.base.net.call.Callback;
import com.tencent.beacon.base.net.call.JceRequestEntity;
import com.tencent.beacon.base.net.call.e;

public abstract class AbstractNetAdapter {
    /** A batch of events, JCE-packed. */
    public abstract void request(JceRequestEntity entity, Callback callback);

    /** A plain HTTP request of the SDK. */
    public abstract void request(e entity, Callback callback);
}
