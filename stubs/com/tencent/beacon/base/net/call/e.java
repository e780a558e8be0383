// Stand-in: the Beacon analytics SDK's plain HTTP request entity (the adapter's second request kind; no member
// of it is read).
package com.tencent.beacon.base.net.call;

public class e {
}
