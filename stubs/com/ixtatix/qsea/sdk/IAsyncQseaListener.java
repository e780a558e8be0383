// Stand-in for the Qsea device-id SDK's result listener (com.ixtatix.qsea.sdk, not served by Maven
// Central).
package com.ixtatix.qsea.sdk;

public interface IAsyncQseaListener {
    void onQseaDispatch(Qsea qsea);
}
