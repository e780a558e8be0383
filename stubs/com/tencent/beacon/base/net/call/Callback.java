// Stand-in: the Beacon analytics SDK's answer to a network adapter: the response body or the failure.
package com.tencent.beacon.base.net.call;

import com.tencent.beacon.base.net.d_2;

public interface Callback {
    void onResponse(byte[] body);

    void onFailure(d_2 failure);
}
