// Stand-in for the Varioqub analytics adapter's callback (Yandex SDK, not served): an adapter hands
// each identifier it was asked for (device id, user id) to it, or the reason it has none.
package com.yandex.varioqub.analyticadapter;

public interface AdapterIdentifiersCallback {
    void onSuccess(String identifier);

    void onError(String message);
}
